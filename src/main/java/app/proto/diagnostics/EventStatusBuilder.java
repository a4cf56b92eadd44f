/*
 * Builder whose h_2 base starts from ItemWalletBinding's shared default instance.
 */
package app.proto.diagnostics;

import com.google.protobuf.h_2;

public final class EventStatusBuilder extends h_2 {
    public EventStatusBuilder() {
        super(ItemWalletBinding.defaultInstance);
    }
}
