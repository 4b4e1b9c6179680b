/*
 * Three fixed integer id arrays of four, five and one entries, held as public static fields of an
 * abstract class that has nothing else.
 */
package app.scan;

public abstract class AttrIdGroups {
    
    public static final int[]   PRIMARY_ATTRS = {
            2130904492,
            2130904493,
            2130904495,
            2130904498
    };
    public static final int[]   SECONDARY_ATTRS = {
            2130904494,
            2130904496,
            2130904499,
            2130904500,
            2130904501
    };
    public static final int[]   TERTIARY_ATTRS = { 2130904497 };
    
}
