package util

import java.util.UUID

object IdGenerator {
    @JvmStatic
    fun newId(): String = UUID.randomUUID().toString()
}
