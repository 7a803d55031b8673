/*
 * SecurePrefs encrypts strings with AES-GCM under a key derived from the package name, and
 * migrates plain SharedPreferences into EncryptedPrefs once per file. openPreferences runs that
 * migration: it reads a done flag from the plain file of the same name. If the flag is unset, it
 * hands off to the factory's recoverer when a "_1" companion file has entries, or else copies
 * every plain entry through putPreferenceValue and then sets the flag. encrypt emits
 * "ciphertext:iv", the only format decrypt splits back apart. The remaining overrides are small
 * adapters to platform and library calls.
 */
package app.codec

import L4.c3_2
import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import core.Logger3
import app.prefs.EncryptedPrefs
import app.prefs.EncryptedPrefsEditor
import app.prefs.EncryptedPrefsFactory
import com.minevel.sdk.R
import com.google.firebase.components.ComponentRegistrar
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.ObjectOutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.ConcurrentSkipListMap
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class SecurePrefs : c4.a_2, g2.a_2, l1.d_2, s9.t_2, D5.g_2, com.google.crypto.tink.shaded.protobuf.B_2,
  w5.k_2, w6.m_2, x1.s_2 {

  companion object {

    // 16-byte AES key taken from an MD5 of the package name's hash
    @JvmStatic
    fun generateKey(c: Context): ByteArray {
      // The key input is the decimal text of the package name's hashCode, so every install of the
      // same package derives the same key.
      val s = c.packageName.hashCode().toString()
      return try {
        // MD5 gives exactly 16 bytes, so copyOf(16) keeps the whole digest as a 128-bit AES key.
        MessageDigest.getInstance("MD5").digest(s.toByteArray()).copyOf(16)
      } catch (e: Throwable) {
        Logger3.instance.error(e, "generate failed")
        // An Int hash prints as at most 11 characters, such as "-2147483648", so "%16s" left-pads
        // it with spaces to exactly 16 bytes.
        String.format("%16s", s.hashCode().toString()).toByteArray()
      }
    }

    // result is "<ciphertext>:<iv>", both parts Base64
    @JvmStatic
    fun encrypt(s: String?, key: ByteArray): String? =
      if (s == null) {
        null
      } else {
        try {
          // No IV is passed, so the cipher picks one during init; it is read back so decrypt can
          // rebuild the same GCMParameterSpec.
          val c = Cipher.getInstance("AES/GCM/NoPadding")
          val k = SecretKeySpec(key, "AES")
          c.init(Cipher.ENCRYPT_MODE, k)
          val iv = c.iv
          // Kotlin's toByteArray uses UTF-8, which matches the String(bytes) decoding in decrypt.
          val data = c.doFinal(s.toByteArray())
          "${Base64.encodeToString(data, Base64.DEFAULT)}:${Base64.encodeToString(iv, Base64.DEFAULT)}"
        } catch (e: Throwable) {
          Logger3.instance.error(e, "encrypt failed")
          // A failure returns null, just as a null input does.
          null
        }
      }

    @JvmStatic
    fun decrypt(s: String?, key: ByteArray): String? =
      if (s == null) {
        null
      } else {
        try {
          // Base64 output never contains ':', so a well-formed value splits into two parts; a
          // value without ':' throws here and ends as null.
          val (data, iv) = s.split(":")
          val c = Cipher.getInstance("AES/GCM/NoPadding")
          val k = SecretKeySpec(key, "AES")
          // The 128-bit tag is checked in doFinal, so a wrong key or altered text throws and
          // returns null instead of garbage.
          val p = GCMParameterSpec(128, Base64.decode(iv, Base64.DEFAULT))
          c.init(Cipher.DECRYPT_MODE, k, p)
          String(c.doFinal(Base64.decode(data, Base64.DEFAULT)))
        } catch (e: Throwable) {
          Logger3.instance.error(e, "decrypt failed")
          null
        }
      }

    @JvmStatic
    fun markMigrateOrRecoverDone(c: Context, name: String) {
      Logger3.instance.info("set recover or migration done: %s", name)
      // The flag is stored in the plain preferences file, which is the one openPreferences checks;
      // apply writes it asynchronously.
      c.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
        .putBoolean("migrate_or_recover_done", true)
        .apply()
    }

    @JvmStatic
    fun putPreferenceValue(e: EncryptedPrefsEditor,
                           k: String, v: Any?) {
      // Types are matched in this order. Null, and any value not matched above, falls to the else
      // branch.
      when (v) {
        is Boolean -> {
          e.putBoolean(k, v)
          Logger3.instance.info("put boolean: %s", k)
        }
        is Int -> {
          e.putInt(k, v)
          Logger3.instance.info("put int: %s", k)
        }
        is Long -> {
          e.putLong(k, v)
          Logger3.instance.info("put long: %s", k)
        }
        is Float -> {
          e.putFloat(k, v)
          Logger3.instance.info("put float: %s", k)
        }
        is String -> {
          e.writeString(k, v)
          Logger3.instance.info("put string: %s", k)
        }
        is Set<*> -> {
          // A failing string set is logged and skipped, so the other entries still migrate.
          try {
            @Suppress("UNCHECKED_CAST")
            e.putStringSet(k, v as Set<String>)
            Logger3.instance.info("put string set: %s", k)
          } catch (t: Throwable){
            Logger3.instance.error(t, "put string set failed: %s", k)
          }
        }
        else -> {
          // Null is stored as a null string, and any unrecognized type is stored as its toString
          // text.
          e.writeString(k, v?.toString())
          Logger3.instance.info("put string (fallback): %s", k)
        }
      }
    }

    @JvmStatic
    fun migrate(c: Context, name: String) {
      val m = c.getSharedPreferences(name, Context.MODE_PRIVATE).all
      // if there're no preferences to be encrypted, then no need to migrate
      if (m.isEmpty()) {
        Logger3.instance.info("no preference for migration: %s", name)
        markMigrateOrRecoverDone(c, name)
      } else {
        Logger3.instance.info("start migration: %s", name)

        // write preferences to the encrypted shared preferences
        val p = EncryptedPrefs(c, name)
        val e = EncryptedPrefsEditor(p)
        // All entries are put before the single apply, and the done flag is set only afterwards.
        m.forEach { putPreferenceValue(e, it.key, it.value) }
        e.apply()

        // save migration done flag
        markMigrateOrRecoverDone(c, name)

        // log
        Logger3.instance.info("finish migration: %s", name)
      }
    }

    @JvmStatic
    fun pathOf(path: String, normalize: Boolean): pa.u_2 {
      val buffer = pa.g_2()
      buffer.J(path)
      return qa.c_2.d(buffer, normalize)
    }

    @JvmStatic
    fun pathOfFile(file: File): pa.u_2 = pathOf(file.toString(), false)

    @JvmField
    var instance: SecurePrefs? = null
  }

  /**
   * Synchronized, so two threads opening the same name cannot both run the migration check.
   */
  @Synchronized
  fun openPreferences(c: Context, name: String): EncryptedPrefs {
    // The returned preferences use the application context when one exists, while migration uses
    // the caller's context.
    val context = c.applicationContext ?: c
    // openedNames makes the flag check run at most once per name per process.
    if (!EncryptedPrefsFactory.openedNames.contains(name)) {
      val preferences = c.getSharedPreferences(name, Context.MODE_PRIVATE)
      if (preferences.getBoolean("migrate_or_recover_done", false)) {
        Logger3.instance.info("migrate or recovery has been done [%s]", name)
      } else {
        try {
          // a non-empty "_1" file is recovered, otherwise the plain preferences are migrated
          if (c.getSharedPreferences(
              name + "_1",
              Context.MODE_PRIVATE
            ).all.isNotEmpty()
          ) {
            // If no recoverer is set, nothing is recovered here.
            EncryptedPrefsFactory.recoverer?.also { it.recoverPreferences(c, name) }
          } else {
            migrate(c, name)
          }
        } catch (t: Throwable) {
          // A failure is only logged; the name is still added below, so it is not retried in this
          // process.
          Logger3.instance.warn(t, "migrate or recover failed: %s", name)
        }
      }
      EncryptedPrefsFactory.openedNames.add(name)
    }

    return EncryptedPrefs(context, name)
  }

  // Java-serialized list, Base64-encoded
  @Throws(IOException::class)
  fun serializeList(list: List<*>): String {
    // Every list element must be Serializable, or writeObject throws an IOException.
    val stream = ByteArrayOutputStream()
    val objectStream = ObjectOutputStream(stream)
    objectStream.writeObject(list)
    objectStream.flush()
    return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
  }

  /**
   * Each call returns a new, empty, sorted, concurrent map.
   */
  override fun O(): Any = ConcurrentSkipListMap<Any, Any>()

  // named components are rebuilt around a k6.v_2 factory, the others pass through
  @Suppress("UNCHECKED_CAST")
  override fun b(registrar: ComponentRegistrar): List<D5.c_2<Any?>> {
    val list = ArrayList<D5.c_2<Any?>>()
    // Components with a null name are added unchanged. The rest are copied with their other
    // constructor arguments kept and only the factory replaced.
    for (registered in registrar.components as List<D5.c_2<Any?>>) {
      var component = registered
      val name = component.a
      if (name != null) {
        val factory = k6.v_2(7, component, name)
        component = D5.c_2(name, component.b, component.c, component.d, component.e, factory, component.g)
      }
      list.add(component)
    }
    return list
  }

  override fun c(count: Int): l1.e_2 {
    val result = l1.G_2()
    result.t(c3_2.a(count * 2))
    return result
  }

  override fun d() {}

  @Throws(NoSuchAlgorithmException::class)
  override fun e(algorithm: String, provider: Provider?): Any {
    // With no provider, the default provider lookup picks the Mac implementation.
    if (provider == null) {
      return Mac.getInstance(algorithm)
    }
    return Mac.getInstance(algorithm, provider)
  }

  /**
   * elapsedRealtime counts milliseconds since boot, including deep sleep, and does not jump when
   * the wall clock changes.
   */
  override fun f(): Long = SystemClock.elapsedRealtime()

  override fun g(preference: Preference): CharSequence? {
    // This cast throws for any preference that is not an EditTextPreference.
    val editTextPreference = preference as EditTextPreference
    // Null or empty text shows the "not set" string rather than a blank summary.
    if (TextUtils.isEmpty(editTextPreference.text)) {
      return editTextPreference.context.getString(R.string.preference_not_set)
    }
    return editTextPreference.text
  }

  override fun r(id: Int, type: Int): x1.I_2 = x1.p_2()

  override fun z(value: x1.C_2) {}
}
