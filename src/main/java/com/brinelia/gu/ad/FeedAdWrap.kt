/*
 * Holds a mutable integer type tag paired with a payload of any type.
 */
package com.brinelia.gu.ad

data class FeedAdWrap(var type:Int,var data:Any)
