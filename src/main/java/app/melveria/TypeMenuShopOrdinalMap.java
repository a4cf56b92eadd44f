/*
 * Builds a static int table, one slot per TypeMenuShop constant, with slot 0 set to 1 and the rest
 * left at 0.
 */
package app.melveria;

import com.garnevio.cashtree.common.enummodel.TypeMenuShop;

// Maps TypeMenuShop constants to switch case labels.
public abstract class TypeMenuShopOrdinalMap {
    public static final int[] $SwitchMap$com$garnevio$cashtree$common$enummodel$TypeMenuShop;

    static {
        int[] switchMap = new int[TypeMenuShop.values().length];
        // If TYPE_PHONE_BALANCE is missing at run time, the NoSuchFieldError is swallowed and slot
        // 0 also stays 0.
        try {
            TypeMenuShop melveRia = TypeMenuShop.TYPE_PHONE_BALANCE;
            switchMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$garnevio$cashtree$common$enummodel$TypeMenuShop = switchMap;
    }
}
