/*
 * Wraps a tracked object so wrappers compare and hash by that object, with asWebView exposing it
 * only when it is a WebView.
 */
package app.cymenia

import android.webkit.WebView

class TrackTarget {
    lateinit var target: Any

    fun asWebView(): WebView? {
        val tg = target
        return if (tg is WebView) tg else null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (TrackTarget::class.java != other?.javaClass) return false
        return target == (other as TrackTarget).target
    }

    override fun hashCode(): Int {
        // The hash is taken from the text form, so wrappers whose targets share a class and hash
        // code hash alike. The target must be set first or this throws.
        return toString().hashCode()
    }

    override fun toString(): String {
        val tg = target
        val sb = java.lang.StringBuilder().append("TrackTarget<").append(tg.javaClass.name).append(">[")
        sb.append(tg.hashCode()).append(']')
        return sb.toString()
    }
}
