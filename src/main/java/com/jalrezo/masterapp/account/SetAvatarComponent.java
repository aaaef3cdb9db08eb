/*
 * An empty interface that HiltFragmentVariant casts its generated component to.
 */
package com.jalrezo.masterapp.account;

public interface SetAvatarComponent {
}
