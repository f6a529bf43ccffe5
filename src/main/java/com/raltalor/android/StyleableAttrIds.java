/*
 * Holds a fixed catalogue of integer arrays as public static constants, with no methods, so all
 * behaviour lies in how readers index into them. Each array is built once when the class is
 * initialized and then shared by every reader of that field. The values fall into two numeric
 * bands, one near 16.84 million and one near 2.13 billion. In every non-empty array the values
 * rise strictly, so any lower-band values come before upper-band ones. Many arrays are empty, and
 * several repeat values or whole contents of others.
 */
package com.raltalor.android;

/**
 * Declared final so it cannot be subclassed; it has no instance fields or methods, so all state
 * lives in the static arrays below.
 */
public final class StyleableAttrIds {
    /**
     * Empty arrays have length 0, so a loop over one runs zero times and any index access throws
     * ArrayIndexOutOfBoundsException. Each new int[0] is its own object, so attrSet001 ==
     * attrSet002 is false even though both are empty.
     */
    public static final int[] attrSet001 = new int[0];
    public static final int[] attrSet002 = new int[0];
    /**
     * The lone value 16842931 also opens attrSet048 and attrSet082, sitting at index 0 in all
     * three arrays.
     */
    public static final int[] attrSet003 = {16842931};
    /**
     * 16843071 recurs in attrSet044 at index 9 and in attrSet164 at index 3, so one value can sit
     * at different positions in different arrays.
     */
    public static final int[] attrSet004 = {16843071};
    public static final int[] attrSet005 = new int[0];
    /**
     * final fixes only the reference: elements of this or any other array here can still be
     * overwritten, and such a write is seen by every reader because they all share the one array
     * made at class initialization.
     */
    public static final int[] attrSet006 = {
            2130968649, 2130968657, 2130968786,
            2130969037, 2130969534, 2130969644
    };
    public static final int[] attrSet007 = {
            2130968967, 2130969080
    };
    public static final int[] attrSet008 = new int[0];
    /**
     * attrSet147 holds the same six values in the same order but is a separate object:
     * Arrays.equals(attrSet009, attrSet147) is true while == is false, and writing to one leaves
     * the other unchanged.
     */
    public static final int[] attrSet009 = {
            16843036, 16843156, 16843157,
            16843158, 16843532, 16843533
    };
    /**
     * 16843161 is the last value here, the first of attrSet011 and the sole value of attrSet148.
     */
    public static final int[] attrSet010 = {16842960, 16843161};
    public static final int[] attrSet011 = {16843161, 16843849, 16843850, 16843851};
    public static final int[] attrSet012 = new int[0];
    /**
     * The values are not contiguous: 2130969521 is skipped, so 2130969522 sits at index 2, not at
     * its offset of 3 from the first entry.
     */
    public static final int[] attrSet013 = {
            2130969519, 2130969520, 2130969522, 2130969523
    };
    public static final int[] attrSet014 = {
            2130969187, 2130969188
    };
    public static final int[] attrSet015 = {
            16843033, 2130969510, 2130969632, 2130969633
    };
    public static final int[] attrSet016 = {
            16843074, 2130969627, 2130969628, 2130969629
    };
    public static final int[] attrSet017 = {
            16842804, 16843117, 16843118, 16843119,
            16843120, 16843666, 16843667
    };
    public static final int[] attrSet018 = new int[0];
    public static final int[] attrSet019 = new int[0];
    /**
     * Nine values with a gap after 2130969455; the skipped 2130969456 appears instead in
     * attrSet023.
     */
    public static final int[] attrSet020 = {
            2130969453, 2130969454, 2130969455, 2130969458, 2130969459,
            2130969460, 2130969461, 2130969462, 2130969463
    };
    public static final int[] attrSet021 = {2130969413};
    public static final int[] attrSet022 = {
            2130968680, 2130968681, 2130968715,
            2130969363, 2130969432
    };
    public static final int[] attrSet023 = {16843534, 2130969456};
    public static final int[] attrSet024 = {
            2130968650, 2130968661, 2130968663, 2130969054,
            2130969245, 2130969326, 2130969701
    };
    public static final int[] attrSet025 = new int[0];
    public static final int[] attrSet026 = new int[0];
    public static final int[] attrSet027 = new int[0];
    /**
     * Fifteen consecutive values, so index i holds 2130968700 + i; index 14 holds 2130968714.
     * Inserting or removing an entry breaks that relation for every later index.
     */
    public static final int[] attrSet028 = {
            2130968700, 2130968701, 2130968702, 2130968703, 2130968704,
            2130968705, 2130968706, 2130968707, 2130968708, 2130968709,
            2130968710, 2130968711, 2130968712, 2130968713, 2130968714
    };
    public static final int[] attrSet029 = new int[0];
    public static final int[] attrSet030 = {2130968627};
    public static final int[] attrSet031 = {2130968893};
    public static final int[] attrSet032 = new int[0];
    public static final int[] attrSet033 = {
            16843247, 16843248, 16843249,
            2130968910, 2130969540, 2130969541
    };
    public static final int[] attrSet034 = new int[0];
    public static final int[] attrSet035 = {
            2130968743, 2130968762, 2130968763,
            2130968764, 2130969465, 2130969495, 2130969497
    };
    public static final int[] attrSet036 = {
            2130969076, 2130969078, 2130969079
    };
    public static final int[] attrSet037 = {
            2130968775, 2130968778
    };
    public static final int[] attrSet038 = {
            2130968776, 2130969237, 2130969466
    };
    public static final int[] attrSet039 = new int[0];
    public static final int[] attrSet040 = {
            2130969131, 2130969132
    };
    public static final int[] attrSet041 = {
            16843173, 16843551, 2130968629
    };
    public static final int[] attrSet042 = {
            16843015, 2130968722, 2130968729,
            2130968730
    };
    public static final int[] attrSet043 = new int[0];
    /**
     * Ninety values: fourteen lower-band ones at indexes 0 to 13, then seventy-six upper-band ones
     * starting at index 14 with 2130968666. Entries are addressed by position, so inserting a
     * value anywhere shifts every later index by one.
     */
    public static final int[] attrSet044 = {
            16842948, 16842965, 16842966,
            16842967, 16842968, 16842969,
            16842972, 16843039, 16843040,
            16843071, 16843072, 16843699,
            16843700, 16843840,
            2130968666, 2130968667, 2130968668, 2130968739, 2130968832,
            2130968835, 2130968997, 2130968998, 2130968999,
            2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005,
            2130969006, 2130969007, 2130969008, 2130969009, 2130969011, 2130969012, 2130969013,
            2130969014, 2130969015, 2130969125, 2130969133, 2130969134, 2130969135,
            2130969136, 2130969137, 2130969138,
            2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144,
            2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150,
            2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156,
            2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162,
            2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168,
            2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174,
            2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181,
            2130969182, 2130969183, 2130969186
    };
    public static final int[] attrSet045 = {
            2130968837, 2130969370
    };
    public static final int[] attrSet046 = new int[0];
    public static final int[] attrSet047 = {
            2130969119, 2130969524
    };
    public static final int[] attrSet048 = {
            16842931, 2130969128, 2130969129,
            2130969130, 2130969175, 2130969184, 2130969185
    };
    public static final int[] attrSet049 = new int[0];
    public static final int[] attrSet050 = new int[0];
    public static final int[] attrSet051 = new int[0];
    public static final int[] attrSet052 = new int[0];
    public static final int[] attrSet053 = {2130969696};
    public static final int[] attrSet054 = {
            2130968789, 2130968939, 2130968977, 2130969043,
            2130969477, 2130969492
    };
    /**
     * attrSet057 is this array without its last element, so both put 2130968669 at index 0.
     */
    public static final int[] attrSet055 = {2130968669, 2130968670};
    public static final int[] attrSet056 = new int[0];
    public static final int[] attrSet057 = {2130968669};
    public static final int[] attrSet058 = {2130969106, 2130969193};
    public static final int[] attrSet059 = {
            2130969018, 2130969019, 2130969020,
            2130969021, 2130969022, 2130969023
    };
    public static final int[] attrSet060 = new int[0];
    public static final int[] attrSet061 = {
            16843017, 16843264, 2130969027
    };
    public static final int[] attrSet062 = {
            16842755, 16842960, 16842961
    };
    /**
     * Same as attrSet062 with its middle value dropped, which moves 16842961 from index 2 there to
     * index 1 here.
     */
    public static final int[] attrSet063 = {16842755, 16842961};
    public static final int[] attrSet064 = new int[0];
    public static final int[] attrSet065 = new int[0];
    public static final int[] attrSet066 = {16843173, 16844052};
    public static final int[] attrSet067 = {
            2130969056, 2130969057, 2130969058
    };
    public static final int[] attrSet068 = new int[0];
    public static final int[] attrSet069 = {
            2130969082, 2130969083
    };
    public static final int[] attrSet070 = {
            2130969340, 2130969342, 2130969343
    };
    public static final int[] attrSet071 = {
            2130968911, 2130968942, 2130969033,
            2130969210
    };
    /**
     * First of eight consecutive empty arrays, attrSet072 through attrSet079, each a distinct
     * zero-length object.
     */
    public static final int[] attrSet072 = new int[0];
    public static final int[] attrSet073 = new int[0];
    public static final int[] attrSet074 = new int[0];
    public static final int[] attrSet075 = new int[0];
    public static final int[] attrSet076 = new int[0];
    public static final int[] attrSet077 = new int[0];
    public static final int[] attrSet078 = new int[0];
    public static final int[] attrSet079 = new int[0];
    /**
     * Sixty-seven values: nine lower-band, then fifty-eight upper-band from index 9. It shares the
     * run 2130969133 to 2130969183 with attrSet044 but omits 2130969164, which attrSet044 has;
     * both omit 2130969175, which is in attrSet048.
     */
    public static final int[] attrSet080 = {
            16842948, 16842996, 16842997,
            16842999, 16843000, 16843001,
            16843002, 16843701,
            16843702,
            2130968666, 2130968667, 2130968668, 2130968739, 2130968835,
            2130969133, 2130969134, 2130969135, 2130969136, 2130969137,
            2130969138, 2130969139, 2130969140, 2130969141, 2130969142,
            2130969143, 2130969144, 2130969145, 2130969146, 2130969147,
            2130969148, 2130969149, 2130969150, 2130969151, 2130969152,
            2130969153, 2130969154, 2130969155, 2130969156, 2130969157,
            2130969158, 2130969159, 2130969160, 2130969161, 2130969162,
            2130969163, 2130969165, 2130969166, 2130969167, 2130969168,
            2130969169, 2130969170, 2130969171, 2130969172, 2130969173,
            2130969174, 2130969176, 2130969177, 2130969178, 2130969179,
            2130969180, 2130969181, 2130969182, 2130969183, 2130969246,
            2130969250, 2130969284, 2130969288
    };
    public static final int[] attrSet081 = new int[0];
    public static final int[] attrSet082 = {
            16842931, 16842996, 16842997,
            16843137
    };
    public static final int[] attrSet083 = {2130969073, 2130969077};
    public static final int[] attrSet084 = {
            16843436, 16843437
    };
    /**
     * attrSet113 holds the first four of these five values in the same order; the extra 2130969696
     * at index 4 is also the sole value of attrSet053.
     */
    public static final int[] attrSet085 = {
            16842930, 16843256, 2130968954, 2130968955,
            2130969696
    };
    public static final int[] attrSet086 = {
            2130968771, 2130969069, 2130969070
    };
    public static final int[] attrSet087 = {2130969275};
    public static final int[] attrSet088 = {
            2130968652, 2130968653, 2130968654, 2130968655
    };
    public static final int[] attrSet089 = {
            2130969214, 2130969215, 2130969216, 2130969217, 2130969218
    };
    public static final int[] attrSet090 = {16843296};
    public static final int[] attrSet091 = new int[0];
    public static final int[] attrSet092 = {
            2130968742, 2130969465, 2130969497
    };
    public static final int[] attrSet093 = new int[0];
    public static final int[] attrSet094 = new int[0];
    public static final int[] attrSet095 = new int[0];
    /**
     * attrSet098 repeats these two values and attrSet153 holds only the second, so 2130969695 is
     * at index 1 in the pairs and index 0 in the single.
     */
    public static final int[] attrSet096 = {2130968729, 2130969695};
    /**
     * Thirteen consecutive values, so the last index, 12, holds 2130969304 + 12 = 2130969316.
     */
    public static final int[] attrSet097 = {
            2130969304, 2130969305, 2130969306,
            2130969307, 2130969308, 2130969309,
            2130969310, 2130969311, 2130969312,
            2130969313, 2130969314, 2130969315, 2130969316
    };
    public static final int[] attrSet098 = {2130968729, 2130969695};
    public static final int[] attrSet099 = {2130969467, 2130969470};
    /**
     * attrSet101 differs from this array only at index 0, where 16842804 replaces 16843958;
     * indexes 1 and 2 match in both.
     */
    public static final int[] attrSet100 = {
            16843958, 16844159, 2130969192
    };
    public static final int[] attrSet101 = {
            16842804, 16844159, 2130969192
    };
    public static final int[] attrSet102 = {2130968777, 2130969118};
    public static final int[] attrSet103 = {2130969320};
    public static final int[] attrSet104 = {
            16842766, 16842960, 16843156,
            16843230, 16843231, 16843232
    };
    public static final int[] attrSet105 = new int[0];
    public static final int[] attrSet106 = new int[0];
    public static final int[] attrSet107 = {
            2130969289, 2130969290, 2130969291, 2130969292,
            2130969293, 2130969294
    };
    public static final int[] attrSet108 = {
            2130968632, 2130968920, 2130969297,
            2130969299, 2130969354, 2130969666
    };
    public static final int[] attrSet109 = {2130969329, 2130969332};
    public static final int[] attrSet110 = {
            2130968636, 2130968875, 2130969125, 2130969295,
            2130969298, 2130969478
    };
    public static final int[] attrSet111 = {
            2130968890, 2130969126
    };
    public static final int[] attrSet112 = {
            2130969580, 2130969581, 2130969582
    };
    public static final int[] attrSet113 = {
            16842930, 16843256,
            2130968954, 2130968955
    };
    /**
     * Four consecutive values, 2130968963 to 2130968966; the next one, 2130968967, opens
     * attrSet007.
     */
    public static final int[] attrSet114 = {
            2130968963, 2130968964, 2130968965, 2130968966
    };
    public static final int[] attrSet115 = new int[0];
    public static final int[] attrSet116 = {2130968774, 2130969579};
    public static final int[] attrSet117 = new int[0];
    public static final int[] attrSet118 = new int[0];
    public static final int[] attrSet119 = new int[0];
    public static final int[] attrSet120 = {
            16843126, 16843465, 2130969336
    };
    public static final int[] attrSet121 = {2130969518};
    public static final int[] attrSet122 = new int[0];
    /**
     * attrSet124 repeats these four values in order as a separate object, so a change to one does
     * not carry over to the other.
     */
    public static final int[] attrSet123 = {
            16842994, 16843049,
            16843050, 2130968624
    };
    public static final int[] attrSet124 = {
            16842994, 16843049,
            16843050, 2130968624
    };
    public static final int[] attrSet125 = {
            16843239, 2130969081, 2130969335
    };
    /**
     * The first two values are also indexes 7 and 8 of attrSet044, and the last two also appear
     * near the end of attrSet080.
     */
    public static final int[] attrSet126 = {
            16843039, 16843040,
            2130969246, 2130969250
    };
    public static final int[] attrSet127 = new int[0];
    public static final int[] attrSet128 = {
            16842972, 16843551,
            2130969164, 2130969298, 2130969704
    };
    public static final int[] attrSet129 = {2130969237};
    public static final int[] attrSet130 = {2130969286, 2130969700};
    /**
     * The run 2130969339 to 2130969345 is split over this array (339, 345), attrSet070 (340, 342,
     * 343) and attrSet168 (341, 344), with each of the seven values in exactly one of the three.
     */
    public static final int[] attrSet131 = {2130969339, 2130969345};
    public static final int[] attrSet132 = new int[0];
    public static final int[] attrSet133 = {2130969084};
    public static final int[] attrSet134 = {2130968676};
    public static final int[] attrSet135 = new int[0];
    public static final int[] attrSet136 = {
            16842994, 16843062,
            2130968618, 2130969283, 2130969449, 2130969479, 2130969693
    };
    /**
     * Ten values from 2130968857 to 2130968867 with 2130968862 skipped, so from index 5 onward
     * each entry is 2130968858 + index; index 9 holds 2130968867.
     */
    public static final int[] attrSet137 = {
            2130968857, 2130968858, 2130968859, 2130968860, 2130968861,
            2130968863, 2130968864, 2130968865, 2130968866, 2130968867
    };
    public static final int[] attrSet138 = new int[0];
    public static final int[] attrSet139 = {
            2130968726, 2130968811, 2130969437
    };
    public static final int[] attrSet140 = new int[0];
    public static final int[] attrSet141 = new int[0];
    /**
     * Together with attrSet144 this forms the unbroken run 2130969500 to 2130969504, three values
     * here and two there.
     */
    public static final int[] attrSet142 = {2130969500, 2130969501, 2130969502};
    public static final int[] attrSet143 = new int[0];
    public static final int[] attrSet144 = {2130969503, 2130969504};
    public static final int[] attrSet145 = {
            16842930, 16843126, 16843131,
            16843362, 2130969377
    };
    public static final int[] attrSet146 = {16842960, 2130968836};
    public static final int[] attrSet147 = {
            16843036, 16843156, 16843157,
            16843158, 16843532, 16843533
    };
    public static final int[] attrSet148 = {16843161};
    public static final int[] attrSet149 = {2130968892};
    public static final int[] attrSet150 = new int[0];
    public static final int[] attrSet151 = new int[0];
    public static final int[] attrSet152 = new int[0];
    public static final int[] attrSet153 = {2130969695};
    public static final int[] attrSet154 = new int[0];
    public static final int[] attrSet155 = new int[0];
    public static final int[] attrSet156 = {
            16842754, 16842994, 16843087
    };
    /**
     * Twenty-six values from 2130969551 to 2130969578 with 2130969564 and 2130969575 skipped, so
     * index 13 holds 2130969565 rather than 2130969564.
     */
    public static final int[] attrSet157 = {
            2130969551, 2130969552, 2130969553, 2130969554,
            2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561,
            2130969562, 2130969563, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569,
            2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969576,
            2130969577, 2130969578
    };
    public static final int[] attrSet158 = new int[0];
    public static final int[] attrSet159 = {2130969609};
    public static final int[] attrSet160 = new int[0];
    public static final int[] attrSet161 = {
            16842804, 2130968951, 2130968952
    };
    public static final int[] attrSet162 = {2130969480};
    public static final int[] attrSet163 = new int[0];
    public static final int[] attrSet164 = {
            16842804, 16842965, 16842998,
            16843071, 16843072,
            16843087, 2130968659
    };
    /**
     * Eleven values, all in the lower band; 16843840 at index 10 is also the last lower-band value
     * of attrSet044.
     */
    public static final int[] attrSet165 = {
            16843552, 16843553, 16843554,
            16843555, 16843556, 16843557,
            16843558, 16843559, 16843560,
            16843770, 16843840
    };
    public static final int[] attrSet166 = new int[0];
    public static final int[] attrSet167 = {
            2130968836, 2130969408, 2130969409, 2130969410, 2130969411
    };
    /**
     * 16842752 at index 0 is the smallest value in any array here; 2130969341 and 2130969344 fill
     * two gaps in the run split with attrSet131.
     */
    public static final int[] attrSet168 = {
            16842752, 16842970, 2130969341,
            2130969344, 2130969613
    };
    public static final int[] attrSet169 = {
            16842964, 2130968659, 2130968660
    };
    public static final int[] attrSet170 = {16842948};
    public static final int[] attrSet171 = {
            16842960, 16842994, 16842995
    };
    public static final int[] attrSet172 = {
            16843087, 2130968611
    };
    public static final int[] attrSet173 = {
            2130969113, 2130969114
    };
    /**
     * 2130968626 and 2130968628 here, with 2130968627 in attrSet030 and 2130968629 in attrSet041,
     * make one run spread over three arrays.
     */
    public static final int[] attrSet174 = {
            2130968626, 2130968628, 2130969086
    };
    public static final int[] attrSet175 = {
            2130969675
    };
    public static final int[] attrSet176 = {
            2130969374
    };
    public static final int[] attrSet177 = {
            2130968900, 2130969634
    };
    public static final int[] attrSet178 = {
            2130969213, 2130969369
    };
    /**
     * This array, attrSet180 and attrSet181 split 2130968819 through 2130968830 between them: 6 +
     * 4 + 2 = 12 entries, one per value, with no value in two of them.
     */
    public static final int[] attrSet179 = {
            2130968819, 2130968821,
            2130968822, 2130968826,
            2130968827, 2130968829
    };
    public static final int[] attrSet180 = {
            2130968820, 2130968824,
            2130968825, 2130968830
    };
    public static final int[] attrSet181 = {
            2130968823, 2130968828
    };
    /**
     * With attrSet175 before it and attrSet183 after it, this covers 2130969675 through 2130969691
     * with no gap or overlap: 1 + 3 + 13 = 17 values.
     */
    public static final int[] attrSet182 = {
            2130969676, 2130969677, 2130969678
    };
    /**
     * Thirteen consecutive values, so index i holds 2130969679 + i and the last, index 12, holds
     * 2130969691.
     */
    public static final int[] attrSet183 = {
            2130969679, 2130969680, 2130969681,
            2130969682, 2130969683, 2130969684,
            2130969685, 2130969686, 2130969687,
            2130969688, 2130969689, 2130969690, 2130969691
    };

}
