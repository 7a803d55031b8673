/*
 * Extends a base message codec with three custom value kinds, used only when id is 1. Each kind is
 * written as one tag byte followed by a payload encoded by the base writer. Reading matches the
 * same tag and rebuilds the value. Any other tag or id, including INSTANCE with id 0, is handled
 * entirely by the base class.
 */
package app.codec

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

class SharedPrefsMessageCodec(val id: Int) : N7.v_2() {
  override fun f(type: Byte, buffer: ByteBuffer): Any? =
    when (id) {
      1 -> {
        when (type) {
          0x81.toByte() -> {
            // lookup result type, sent as its raw int value
            (e(buffer) as Long?)?.let { rawValue ->
              val intValue = rawValue.toInt()
              StringListLookupResultType.values().firstOrNull { it.a() == intValue }
            }
          }
          0x82.toByte() -> {
            // a string and a flag
            (e(buffer) as? List<*>)?.let { list ->
              i_2(
                list[0] as String?,
                list[1] as Boolean
              )
            }
          }
          0x83.toByte() -> {
            // a string and its lookup result type
            (e(buffer) as? List<*>)?.let { list ->
              S_2(
                list[0] as String?,
                list[1] as StringListLookupResultType
              )
            }
          }
          else -> super.f(type, buffer)
        }
      }
      else -> super.f(type, buffer)
    }

  override fun k(stream: ByteArrayOutputStream, value: Any?) {
    when (id) {
      1 -> {
        when (value) {
          is StringListLookupResultType -> {
            // The tag goes first, then the enum's int value is written by a recursive call to k.
            stream.write(0x81)
            k(stream, value.a())
          }
          is i_2 -> {
            stream.write(0x82)
            k(stream, listOf(value.a, value.b))
          }
          is S_2 -> {
            stream.write(0x83)
            k(stream, listOf(value.a, value.b))
          }
          else -> {
            super.k(stream, value)
          }
        }
      }
      else -> super.k(stream, value)
    }
  }

  companion object {
    @JvmField
    val INSTANCE = SharedPrefsMessageCodec(0)
  }
}
