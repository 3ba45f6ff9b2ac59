/*
 * Holds one room user: an id, a display name, and the hand flag that UsersAdapter reads.
 */
package com.elbevia.app.UI.Players.Room.Adapter

data class UserModel(
    var id:String,
    var name:String,
    var hand:Boolean
)
