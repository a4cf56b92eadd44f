/*
 * Builds, once at class load, an int table sized to the number of TypeMenuShop constants, with
 * slot 0 set to 1 and every other slot left at 0.
 */
package shop;

import com.garnevio.cashtree.common.enummodel.TypeMenuShop;

// Lookup table used by switches over TypeMenuShop
public abstract class ShopMenuTypeMappingAlt {
    public static final int[] $SwitchMap$com$garnevio$cashtree$common$enummodel$TypeMenuShop;

    static {
        int[] iArr = new int[TypeMenuShop.values().length];
        // Any NoSuchFieldError is swallowed, so the static field is always assigned.
        try {
            TypeMenuShop typeMenuShop = TypeMenuShop.TYPE_PHONE_BALANCE;
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$garnevio$cashtree$common$enummodel$TypeMenuShop = iArr;
    }
}
