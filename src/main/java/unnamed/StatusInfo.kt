/*
 * Mutable status holder. The name is never null, the text fields may be null and start empty, the
 * level starts at 1 and enabled starts true.
 */
package unnamed

class StatusInfo {
    var name: String = ""
    var title: String? = ""
    var subtitle: String? = ""
    var message: String? = ""
    var footer: String? = ""
    var level = 1
    var enabled = true
}
