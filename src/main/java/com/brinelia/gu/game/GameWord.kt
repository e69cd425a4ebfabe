/*
 * Wraps a single word string and parcels it as that one string, so GameData can write and rebuild
 * its word list.
 */
package com.brinelia.gu.game

import android.os.Parcel
import android.os.Parcelable

data class GameWord(var word:String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(word)
    }

    class Creator : Parcelable.Creator<GameWord> {
        override fun createFromParcel(parcel: Parcel): GameWord {
            // Throws if the parcel holds a null string at this position.
            return GameWord(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GameWord?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameWord> = Creator()
    }


}
