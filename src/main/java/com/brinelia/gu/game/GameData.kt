/*
 * Carries a game's id, title and word list, and makes them Parcelable for passing between screens.
 * The parcel holds the id, the title, the word count and then each word. Creator reads these back
 * in the same order.
 */
package com.brinelia.gu.game

import android.os.Parcel
import android.os.Parcelable

data class GameData(var id: Int, var title: String, var words: MutableList<GameWord>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(id)
            writeString(title)
            // The count is written before the words so the reader knows how many to read; two
            // words give 2 followed by two strings.
            writeInt(words.size)
            words.forEach({ item ->
                item.writeToParcel(this, 0)
            })
        }
    }

    class Creator : Parcelable.Creator<GameData> {
        override fun createFromParcel(parcel: Parcel): GameData {
            return GameData(
                parcel.readInt(),
                parcel.readString()!!,
                MutableList(parcel.readInt(), { GameWord.CREATOR.createFromParcel(parcel) })
            )
        }

        override fun newArray(size: Int): Array<GameData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameData> = Creator()
    }

}
