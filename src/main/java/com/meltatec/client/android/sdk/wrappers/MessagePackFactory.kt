package com.meltatec.client.android.sdk.wrappers

import org.msgpack.core.MessageBufferPacker
import org.msgpack.core.MessagePack

class MessagePackFactory {
    fun newDefaultBufferPacker(): MessageBufferPacker = MessagePack.newDefaultBufferPacker()
}
