/*
 * A CymeNia page type: the name the page reports and the code sent in the socket init. The page
 * data is matched by name against the known objects (sealed subclasses); other names become plain
 * instances. The known types and their codes are not part of this code base, so there are none
 * here and every name gets code 0.
 */
package pages

open class PageType @JvmOverloads constructor(@JvmField val name: String, @JvmField val code: Int = 0) {
    override fun toString(): String = "PageType($name, $code)"
}
