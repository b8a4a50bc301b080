package com.quavano.android.model;

/**
 * Answer of GUADAN_ROOM_OPEN: data.gid of the order opened for the room, as in SimpleModel.
 */
public class GuadanRoomModel extends SimpleModel {
}
