/*
 * Lookup table indexed by ViewTypeTerm ordinal that gives TERM_CONDITION the case number 1 and
 * every other constant 0, built once when the class loads.
 */
package viewterm;

import com.garnevio.cashtree.common.enummodel.ViewTypeTerm;

public abstract class TermSwitchMapDup
{
    // Maps each ViewTypeTerm ordinal to its switch case number
    public static final int[] $SwitchMap$com$garnevio$cashtree$common$enummodel$ViewTypeTerm;

    static
    {
        int[] map = new int[ViewTypeTerm.values().length];
        try
        {
            // NoSuchFieldError is caught so that, without that constant, every entry stays 0
            // instead of class initialization failing.
            map[ViewTypeTerm.TERM_CONDITION.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored)
        {
        }
        $SwitchMap$com$garnevio$cashtree$common$enummodel$ViewTypeTerm = map;
    }
}
