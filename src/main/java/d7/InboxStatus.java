/*
 * Status of a notification-inbox entry, in rising order: a stored entry only ever moves up.
 */
package d7;

public enum InboxStatus {
    UNREAD,
    READ,
    DELETED
}
