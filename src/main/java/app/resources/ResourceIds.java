package app.resources;

/**
 * Attribute id arrays and the indices into them.
 *
 * Each array is named after its first attribute id, with its length or a
 * further attribute id added where that alone is not unique. The int
 * constants following an array are indices into that array.
 */
public final class ResourceIds {

    /**
     * The name follows the class rule: 0x7F040058 is 2130968664, the first entry, and 29 is the
     * length. The entries run in ascending order. Inserting or removing one shifts every later
     * position, so any index constant for this array would have to move with it.
     */
    public static final int[] ATTRS_7F040058_29 = new int[]{2130968664, 2130968672, 2130968673, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919,
            2130968920, 2130968998, 2130969028, 2130969029, 2130969067, 2130969213, 2130969221, 2130969227,
            2130969228, 2130969232, 2130969256, 2130969282, 2130969429, 2130969633, 2130969702, 2130969725,
            2130969726, 2130969961, 2130969965, 2130970135, 2130970149};
    /**
     * This and ATTRS_0101013F_1 hold a single id. The length suffix tells them apart from the
     * longer arrays that start with the same id.
     */
    public static final int[] ATTRS_010100B3_1 = new int[]{16842931};
    public static final int[] ATTRS_0101013F_1 = new int[]{16843071};
    /**
     * A zero-length array, so any loop over it runs no times. Index 0 is already out of bounds.
     */
    public static final int[] EMPTY_ATTRS = new int[0];
    public static final int[] ATTRS_7F040058_6 = new int[]{2130968664, 2130968672, 2130968836, 2130969213, 2130969965, 2130970149};
    public static final int[] ATTRS_7F04020E = new int[]{2130969102, 2130969264};
    public static final int[] ATTRS_010100F2 = new int[]{16842994, 2130968733, 2130968736, 2130969418, 2130969419, 2130969628, 2130969866, 2130969875};
    /**
     * The contents are identical to ATTRS_0101011C_ALT, entry for entry. They are still two
     * separate array objects, so a write to one is not seen through the other.
     */
    public static final int[] ATTRS_0101011C = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Both entries are named, because the first id alone would clash with the other arrays that
     * start with 0x010100D0.
     */
    public static final int[] ATTRS_010100D0_01010199 = new int[]{16842960, 16843161};
    public static final int[] ATTRS_01010199_4 = new int[]{16843161, 16843849, 16843850, 16843851};

    /**
     * The first three entries come from the 0x0101 range and the rest from the 0x7F04 range, so
     * both ranges share one array. The constants below are fixed to these positions.
     */
    public static final int[] ATTRS_010100D4_9 = new int[]{16842964, 16843919, 16844096, 2130969067, 2130969116, 2130969407, 2130969408, 2130969409,
            2130969922};
    /**
     * Each INDEX_n constant equals n. It is correct only while the entry at position n of its
     * array stays in place.
     */
    public static final int ATTRS_010100D4_9_INDEX_0 = 0;
    public static final int ATTRS_010100D4_9_INDEX_1 = 1;
    public static final int ATTRS_010100D4_9_INDEX_2 = 2;
    public static final int ATTRS_010100D4_9_INDEX_3 = 3;
    public static final int ATTRS_010100D4_9_INDEX_4 = 4;
    public static final int ATTRS_010100D4_9_INDEX_5 = 5;
    public static final int ATTRS_010100D4_9_INDEX_6 = 6;
    public static final int ATTRS_010100D4_9_INDEX_7 = 7;
    public static final int ATTRS_010100D4_9_INDEX_8 = 8;

    /**
     * Like the other arrays here, this one is public static final. Final fixes only the reference,
     * not the elements. Any code can still overwrite an entry, and every reader shares that one
     * array.
     */
    public static final int[] ATTRS_7F040539 = new int[]{2130969913, 2130969914, 2130969918, 2130969919};

    public static final int[] ATTRS_7F04033A = new int[]{2130969402, 2130969403, 2130969404};
    public static final int ATTRS_7F04033A_INDEX_0 = 0;
    public static final int ATTRS_7F04033A_INDEX_1 = 1;
    public static final int ATTRS_7F04033A_INDEX_2 = 2;

    /**
     * This has the same length as EMPTY_ATTRS but is a separate instance. Comparing the two with
     * == gives false.
     */
    public static final int[] EMPTY_ATTRS_ALT = new int[0];
    public static final int[] ATTRS_01010119 = new int[]{16843033, 2130969900, 2130970132, 2130970134};
    public static final int[] ATTRS_01010142 = new int[]{16843074, 2130970128, 2130970129, 2130970130};
    public static final int[] ATTRS_01010034_7 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * The length of 22 in the name separates this array from ATTRS_01010034_7, ATTRS_01010034_8
     * and ATTRS_01010034_42, which start with the same id.
     */
    public static final int[] ATTRS_01010034_22 = new int[]{16842804, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661, 2130969045, 2130969046,
            2130969047, 2130969048, 2130969050, 2130969051, 2130969052, 2130969053, 2130969073, 2130969152,
            2130969190, 2130969199, 2130969321, 2130969411, 2130970044, 2130970099};
    public static final int[] ATTRS_01010057 = new int[]{16842839, 16842926, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586,
            2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968595,
            2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
            2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611,
            2130968612, 2130968613, 2130968620, 2130968630, 2130968631, 2130968632, 2130968633, 2130968656,
            2130968704, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968738, 2130968739,
            2130968766, 2130968777, 2130968849, 2130968850, 2130968851, 2130968853, 2130968854, 2130968855,
            2130968856, 2130968875, 2130968877, 2130968888, 2130968930, 2130969019, 2130969024, 2130969025,
            2130969034, 2130969039, 2130969058, 2130969059, 2130969063, 2130969064, 2130969066, 2130969227,
            2130969246, 2130969414, 2130969415, 2130969416, 2130969417, 2130969420, 2130969421, 2130969422,
            2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969670, 2130969671,
            2130969672, 2130969701, 2130969703, 2130969733, 2130969735, 2130969736, 2130969737, 2130969794,
            2130969799, 2130969801, 2130969802, 2130969888, 2130969889, 2130969977, 2130970067, 2130970069,
            2130970070, 2130970071, 2130970073, 2130970074, 2130970075, 2130970076, 2130970087, 2130970088,
            2130970154, 2130970155, 2130970157, 2130970158, 2130970239, 2130970255, 2130970256, 2130970257,
            2130970258, 2130970259, 2130970260, 2130970261, 2130970262, 2130970263, 2130970264};

    public static final int[] ATTRS_7F040059 = new int[]{2130968665, 2130968676, 2130968677, 2130968679, 2130968680, 2130968681, 2130969229, 2130969230,
            2130969482, 2130969641, 2130970236, 2130970237};
    public static final int ATTRS_7F040059_INDEX_0 = 0;
    public static final int ATTRS_7F040059_INDEX_1 = 1;
    public static final int ATTRS_7F040059_INDEX_2 = 2;
    public static final int ATTRS_7F040059_INDEX_3 = 3;
    public static final int ATTRS_7F040059_INDEX_4 = 4;
    public static final int ATTRS_7F040059_INDEX_5 = 5;
    public static final int ATTRS_7F040059_INDEX_6 = 6;
    public static final int ATTRS_7F040059_INDEX_7 = 7;
    public static final int ATTRS_7F040059_INDEX_8 = 8;
    public static final int ATTRS_7F040059_INDEX_9 = 9;
    public static final int ATTRS_7F040059_INDEX_10 = 10;
    public static final int ATTRS_7F040059_INDEX_11 = 11;

    public static final int[] ATTRS_01010139 = new int[]{16843065, 2130969219, 2130969257, 2130969558, 2130969855, 2130969857, 2130970184, 2130970187,
            2130970192};
    public static final int[] ATTRS_7F040034 = new int[]{2130968628, 2130968674, 2130969067, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137,
            2130969138, 2130969139, 2130969222, 2130969521, 2130969632, 2130969657, 2130969659, 2130969660,
            2130969748};
    public static final int[] ATTRS_01010140 = new int[]{16843072, 2130969276};

    /**
     * There are 24 entries, at positions 0 to 23. Constants exist for 0 to 21 and for 23, but none
     * for position 22.
     */
    public static final int[] ATTRS_0101011F_24 = new int[]{16843039, 16843040, 16843840, 2130968674, 2130968688, 2130968689, 2130968690, 2130968691,
            2130968692, 2130968694, 2130968695, 2130968696, 2130968697, 2130969206, 2130969434, 2130969435,
            2130969436, 2130969657, 2130969659, 2130969660, 2130969663, 2130969816, 2130969824, 2130969854};
    public static final int ATTRS_0101011F_24_INDEX_0 = 0;
    public static final int ATTRS_0101011F_24_INDEX_1 = 1;
    public static final int ATTRS_0101011F_24_INDEX_2 = 2;
    public static final int ATTRS_0101011F_24_INDEX_3 = 3;
    public static final int ATTRS_0101011F_24_INDEX_4 = 4;
    public static final int ATTRS_0101011F_24_INDEX_5 = 5;
    public static final int ATTRS_0101011F_24_INDEX_6 = 6;
    public static final int ATTRS_0101011F_24_INDEX_7 = 7;
    public static final int ATTRS_0101011F_24_INDEX_8 = 8;
    public static final int ATTRS_0101011F_24_INDEX_9 = 9;
    public static final int ATTRS_0101011F_24_INDEX_10 = 10;
    public static final int ATTRS_0101011F_24_INDEX_11 = 11;
    public static final int ATTRS_0101011F_24_INDEX_12 = 12;
    public static final int ATTRS_0101011F_24_INDEX_13 = 13;
    public static final int ATTRS_0101011F_24_INDEX_14 = 14;
    public static final int ATTRS_0101011F_24_INDEX_15 = 15;
    public static final int ATTRS_0101011F_24_INDEX_16 = 16;
    public static final int ATTRS_0101011F_24_INDEX_17 = 17;
    public static final int ATTRS_0101011F_24_INDEX_18 = 18;
    public static final int ATTRS_0101011F_24_INDEX_19 = 19;
    public static final int ATTRS_0101011F_24_INDEX_20 = 20;
    public static final int ATTRS_0101011F_24_INDEX_21 = 21;
    /**
     * Position 23 is the last element, since the length is 24.
     */
    public static final int ATTRS_0101011F_24_INDEX_23 = 23;

    public static final int[] ATTRS_7F04003F = new int[]{2130968639};
    public static final int[] ATTRS_7F040484 = new int[]{2130969732, 2130969852};
    public static final int[] ATTRS_0101013F_13 = new int[]{16843071, 16843072, 2130968742, 2130968743, 2130968744, 2130968746, 2130968747, 2130968748,
            2130968921, 2130968922, 2130968924, 2130968925, 2130968927};
    public static final int[] ATTRS_01010108 = new int[]{16843016, 2130968763, 2130968764, 2130968765};

    /**
     * There are 42 entries, at positions 0 to 41. Seven come from the 0x0101 range before the
     * 0x7F04 range begins at position 7.
     */
    public static final int[] ATTRS_01010034_42 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968769, 2130968770,
            2130968774, 2130968775, 2130968778, 2130968779, 2130968780, 2130968782, 2130968783, 2130968784,
            2130968785, 2130968786, 2130968787, 2130968788, 2130968793, 2130968794, 2130968795, 2130968797,
            2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130969088,
            2130969220, 2130969233, 2130969238, 2130969754, 2130969816, 2130969824, 2130969862, 2130970089,
            2130970104};
    public static final int ATTRS_01010034_42_INDEX_0 = 0;
    public static final int ATTRS_01010034_42_INDEX_1 = 1;
    public static final int ATTRS_01010034_42_INDEX_2 = 2;
    public static final int ATTRS_01010034_42_INDEX_3 = 3;
    public static final int ATTRS_01010034_42_INDEX_4 = 4;
    public static final int ATTRS_01010034_42_INDEX_5 = 5;
    public static final int ATTRS_01010034_42_INDEX_6 = 6;
    public static final int ATTRS_01010034_42_INDEX_7 = 7;
    public static final int ATTRS_01010034_42_INDEX_8 = 8;
    public static final int ATTRS_01010034_42_INDEX_9 = 9;
    public static final int ATTRS_01010034_42_INDEX_10 = 10;
    public static final int ATTRS_01010034_42_INDEX_11 = 11;
    public static final int ATTRS_01010034_42_INDEX_12 = 12;
    public static final int ATTRS_01010034_42_INDEX_13 = 13;
    public static final int ATTRS_01010034_42_INDEX_14 = 14;
    public static final int ATTRS_01010034_42_INDEX_15 = 15;
    public static final int ATTRS_01010034_42_INDEX_16 = 16;
    public static final int ATTRS_01010034_42_INDEX_17 = 17;
    public static final int ATTRS_01010034_42_INDEX_18 = 18;
    public static final int ATTRS_01010034_42_INDEX_19 = 19;
    public static final int ATTRS_01010034_42_INDEX_20 = 20;
    public static final int ATTRS_01010034_42_INDEX_21 = 21;
    public static final int ATTRS_01010034_42_INDEX_22 = 22;
    public static final int ATTRS_01010034_42_INDEX_23 = 23;
    public static final int ATTRS_01010034_42_INDEX_24 = 24;
    public static final int ATTRS_01010034_42_INDEX_25 = 25;
    public static final int ATTRS_01010034_42_INDEX_26 = 26;
    public static final int ATTRS_01010034_42_INDEX_27 = 27;
    public static final int ATTRS_01010034_42_INDEX_28 = 28;
    public static final int ATTRS_01010034_42_INDEX_29 = 29;
    public static final int ATTRS_01010034_42_INDEX_30 = 30;
    public static final int ATTRS_01010034_42_INDEX_31 = 31;
    public static final int ATTRS_01010034_42_INDEX_32 = 32;
    public static final int ATTRS_01010034_42_INDEX_33 = 33;
    public static final int ATTRS_01010034_42_INDEX_34 = 34;
    public static final int ATTRS_01010034_42_INDEX_35 = 35;
    public static final int ATTRS_01010034_42_INDEX_36 = 36;
    public static final int ATTRS_01010034_42_INDEX_37 = 37;
    /**
     * No constant is declared for position 38. The numbering jumps from 37 to 39.
     */
    public static final int ATTRS_01010034_42_INDEX_39 = 39;
    public static final int ATTRS_01010034_42_INDEX_40 = 40;
    /**
     * Position 41 is the last element of the 42.
     */
    public static final int ATTRS_01010034_42_INDEX_41 = 41;

    public static final int[] ATTRS_7F0400C0 = new int[]{2130968768, 2130968789, 2130968790, 2130968791, 2130969811, 2130969876, 2130969878};
    public static final int[] ATTRS_7F0402AA = new int[]{2130969258, 2130969260, 2130969262};

    /**
     * This array and ATTRS_7F0400F9 differ in the last hex digit of their first id, 0x7F0400F8
     * against 0x7F0400F9. They must not be swapped.
     */
    public static final int[] ATTRS_7F0400F8 = new int[]{2130968824, 2130968827};
    public static final int ATTRS_7F0400F8_INDEX_0 = 0;
    public static final int ATTRS_7F0400F8_INDEX_1 = 1;

    public static final int[] ATTRS_7F0400F9 = new int[]{2130968825, 2130969465, 2130969812};
    public static final int ATTRS_7F0400F9_INDEX_0 = 0;
    public static final int ATTRS_7F0400F9_INDEX_1 = 1;
    public static final int ATTRS_7F0400F9_INDEX_2 = 2;

    public static final int[] ATTRS_7F040108 = new int[]{2130968840, 2130968841, 2130968842, 2130968928, 2130969118, 2130969119, 2130969120, 2130969121,
            2130969122, 2130969123, 2130969124, 2130969125, 2130969132, 2130969201, 2130969486, 2130969789,
            2130969791, 2130969923, 2130970135, 2130970137, 2130970138, 2130970145, 2130970148, 2130970153};
    public static final int ATTRS_7F040108_INDEX_0 = 0;
    public static final int ATTRS_7F040108_INDEX_1 = 1;
    public static final int ATTRS_7F040108_INDEX_2 = 2;
    public static final int ATTRS_7F040108_INDEX_3 = 3;
    public static final int ATTRS_7F040108_INDEX_4 = 4;
    public static final int ATTRS_7F040108_INDEX_5 = 5;
    public static final int ATTRS_7F040108_INDEX_6 = 6;
    public static final int ATTRS_7F040108_INDEX_7 = 7;
    public static final int ATTRS_7F040108_INDEX_8 = 8;
    public static final int ATTRS_7F040108_INDEX_9 = 9;
    public static final int ATTRS_7F040108_INDEX_10 = 10;
    public static final int ATTRS_7F040108_INDEX_11 = 11;
    public static final int ATTRS_7F040108_INDEX_12 = 12;
    public static final int ATTRS_7F040108_INDEX_13 = 13;
    public static final int ATTRS_7F040108_INDEX_14 = 14;
    public static final int ATTRS_7F040108_INDEX_15 = 15;
    public static final int ATTRS_7F040108_INDEX_16 = 16;
    public static final int ATTRS_7F040108_INDEX_17 = 17;
    public static final int ATTRS_7F040108_INDEX_18 = 18;
    public static final int ATTRS_7F040108_INDEX_19 = 19;
    public static final int ATTRS_7F040108_INDEX_20 = 20;
    public static final int ATTRS_7F040108_INDEX_21 = 21;
    public static final int ATTRS_7F040108_INDEX_22 = 22;
    public static final int ATTRS_7F040108_INDEX_23 = 23;

    public static final int[] ATTRS_7F0402F4 = new int[]{2130969332, 2130969333};
    public static final int ATTRS_7F0402F4_INDEX_0 = 0;
    public static final int ATTRS_7F0402F4_INDEX_1 = 1;

    public static final int[] ATTRS_010101A5_5 = new int[]{16843173, 16843551, 16844359, 2130968641, 2130969306};
    public static final int[] ATTRS_01010107_4 = new int[]{16843015, 2130968730, 2130968740, 2130968741};
    /**
     * The entries at 0, 11 and 12 also sit near the front of ATTRS_010100C4_115 and
     * ATTRS_010100C4_122. The three arrays start alike but differ later, so their positions do not
     * line up past the shared start.
     */
    public static final int[] ATTRS_010100C4_124 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968645, 2130968646,
            2130968683, 2130968684, 2130968685, 2130968761, 2130968910, 2130968911, 2130969044, 2130969170,
            2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178,
            2130969179, 2130969180, 2130969181, 2130969182, 2130969184, 2130969185, 2130969186, 2130969187,
            2130969188, 2130969209, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339,
            2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347,
            2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355,
            2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363,
            2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371,
            2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379,
            2130969381, 2130969382, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391,
            2130969392, 2130969395, 2130969406, 2130969609, 2130969610, 2130969678, 2130969686, 2130969694,
            2130969727, 2130969728, 2130969729, 2130970195, 2130970197, 2130970199, 2130970245};
    /**
     * There are 115 entries. It shares its first id with the 124- and 122-entry arrays, and the
     * length in each name is what tells them apart.
     */
    public static final int[] ATTRS_010100C4_115 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968683, 2130968684, 2130968685,
            2130968761, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968907, 2130968910,
            2130968911, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176,
            2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969184, 2130969185,
            2130969186, 2130969187, 2130969188, 2130969209, 2130969325, 2130969334, 2130969335, 2130969336,
            2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344,
            2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352,
            2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360,
            2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368,
            2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376,
            2130969377, 2130969378, 2130969379, 2130969381, 2130969382, 2130969386, 2130969387, 2130969388,
            2130969389, 2130969390, 2130969391, 2130969392, 2130969395, 2130969400, 2130969406};
    public static final int[] ATTRS_7F040151 = new int[]{2130968913, 2130969693};
    /**
     * This differs from ATTRS_010100C4_124 by a few inserted and missing ids. A position that is
     * valid in one of these arrays may name a different attribute in the other.
     */
    public static final int[] ATTRS_010100C4_122 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968645, 2130968646, 2130968683, 2130968684, 2130968685, 2130968761, 2130968906, 2130968910,
            2130968911, 2130969017, 2130969044, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174,
            2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182,
            2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969209, 2130969334, 2130969335,
            2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343,
            2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351,
            2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360,
            2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368,
            2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969376, 2130969377,
            2130969378, 2130969379, 2130969381, 2130969382, 2130969386, 2130969387, 2130969388, 2130969389,
            2130969390, 2130969391, 2130969392, 2130969395, 2130969406, 2130969609, 2130969610, 2130969678,
            2130969686, 2130969694, 2130969729, 2130970197, 2130970199};
    public static final int[] ATTRS_7F0402D9 = new int[]{2130969305, 2130969921};
    public static final int[] ATTRS_010100B3_7 = new int[]{16842931, 2130969329, 2130969330, 2130969331, 2130969380, 2130969393, 2130969394};
    public static final int[] ATTRS_7F04004E = new int[]{2130968654, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968999,
            2130969000, 2130969001, 2130969554};
    public static final int[] ATTRS_7F04004C = new int[]{2130968652, 2130968653, 2130968682, 2130968848, 2130969049, 2130969205, 2130969887, 2130970113};
    public static final int[] ATTRS_7F0401EB = new int[]{2130969067};
    public static final int[] ATTRS_7F040107 = new int[]{2130968839, 2130969067, 2130969126, 2130969220, 2130969862, 2130969867};

    /**
     * The suffixes _2 and _1 separate this array from ATTRS_7F04006E_1, which holds only this
     * array's first entry.
     */
    public static final int[] ATTRS_7F04006E_2 = new int[]{2130968686, 2130968687};
    public static final int ATTRS_7F04006E_2_INDEX_0 = 0;
    public static final int ATTRS_7F04006E_2_INDEX_1 = 1;

    public static final int[] ATTRS_0101000E_17 = new int[]{16842766, 2130968674, 2130968675, 2130968703, 2130969067, 2130969088, 2130969140, 2130969141,
            2130969220, 2130969231, 2130969484, 2130969720, 2130969754, 2130969816, 2130969824, 2130969862,
            2130970232};

    public static final int[] ATTRS_7F04006E_1 = new int[]{2130968686};
    public static final int ATTRS_7F04006E_1_INDEX_0 = 0;

    public static final int[] ATTRS_7F0402CD = new int[]{2130969293, 2130969412};
    public static final int[] ATTRS_7F040267 = new int[]{2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197};
    public static final int[] ATTRS_01010532 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969189, 2130969198, 2130969199, 2130969200,
            2130970204};

    public static final int[] ATTRS_01010109 = new int[]{16843017, 16843264, 2130969202};
    public static final int ATTRS_01010109_INDEX_0 = 0;
    public static final int ATTRS_01010109_INDEX_1 = 1;
    public static final int ATTRS_01010109_INDEX_2 = 2;

    /**
     * ATTRS_01010003_2 is this array with its middle id removed. The id 16842961 sits at position
     * 2 here but at position 1 there.
     */
    public static final int[] ATTRS_01010003_3 = new int[]{16842755, 16842960, 16842961};
    public static final int[] ATTRS_01010003_2 = new int[]{16842755, 16842961};
    public static final int[] ATTRS_0101019D = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static final int[] ATTRS_010101A5_2 = new int[]{16843173, 16844052};
    public static final int[] ATTRS_7F040043 = new int[]{2130968643, 2130968699, 2130968722, 2130968929, 2130968989, 2130969248, 2130969249, 2130969251,
            2130969252, 2130969654, 2130969768, 2130969774, 2130969785, 2130970247};
    public static final int[] ATTRS_7F04035A = new int[]{2130969434, 2130969435, 2130969436, 2130969657, 2130969659, 2130969660, 2130969663};
    public static final int[] ATTRS_0101031F_19 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968991, 2130969204, 2130969609, 2130969611, 2130970195, 2130970197,
            2130970199};
    /**
     * The name gives the length and the last id, because ATTRS_0101031F_21_TO_7F04068C has the
     * same first id and the same length. The two overlap in most entries, but one ends with
     * 2130970253 and the other starts its tail at 2130970248.
     */
    public static final int[] ATTRS_0101031F_21_TO_7F04068D = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968991, 2130969204, 2130969609, 2130969611, 2130970197, 2130970199, 2130970249,
            2130970250, 2130970251, 2130970252, 2130970253};
    public static final int[] ATTRS_7F04019F = new int[]{2130968991, 2130969044, 2130969204, 2130969303, 2130969611, 2130969678, 2130969680, 2130969681,
            2130969682, 2130969683, 2130969879, 2130970197};
    /**
     * Apart from the tail, the entries match those of ATTRS_0101031F_21_TO_7F04068D. An index into
     * one is valid for the other only up to position 15.
     */
    public static final int[] ATTRS_0101031F_21_TO_7F04068C = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968991, 2130969204, 2130969609, 2130969611, 2130970197, 2130970199, 2130970248,
            2130970249, 2130970250, 2130970251, 2130970252};
    public static final int[] ATTRS_7F040274 = new int[]{2130969204, 2130969611, 2130969612, 2130969613, 2130969643, 2130969645, 2130969646, 2130970201,
            2130970202, 2130970203, 2130970241, 2130970242, 2130970243};
    public static final int[] ATTRS_010100C4_76 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968683, 2130968684, 2130968685, 2130968761, 2130968910, 2130968911, 2130969209, 2130969334,
            2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342,
            2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350,
            2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358,
            2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366,
            2130969367, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375,
            2130969376, 2130969377, 2130969378, 2130969379, 2130969381, 2130969382, 2130969386, 2130969387,
            2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969395, 2130969406, 2130969483,
            2130969488, 2130969557, 2130969561};
    public static final int[] ATTRS_010100AF_9 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969029, 2130969037, 2130969519, 2130969861};
    public static final int[] ATTRS_010100B3_4 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] ATTRS_7F0402A7 = new int[]{2130969255, 2130969259};
    public static final int[] ATTRS_010102AC = new int[]{16843436, 16843437};
    public static final int[] ATTRS_7F04005B = new int[]{2130968667, 2130968668, 2130968669, 2130968670};
    public static final int[] ATTRS_7F04035D = new int[]{2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442};

    public static final int[] ATTRS_01010220 = new int[]{16843296, 16843916, 2130969871, 2130969872, 2130969873, 2130969874};
    public static final int ATTRS_01010220_INDEX_0 = 0;
    public static final int ATTRS_01010220_INDEX_1 = 1;
    public static final int ATTRS_01010220_INDEX_2 = 2;
    public static final int ATTRS_01010220_INDEX_3 = 3;
    public static final int ATTRS_01010220_INDEX_4 = 4;
    public static final int ATTRS_01010220_INDEX_5 = 5;

    public static final int[] ATTRS_010100D4_22 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968674, 2130968675, 2130968937,
            2130969067, 2130969232, 2130969234, 2130969235, 2130969236, 2130969239, 2130969240, 2130969754,
            2130969816, 2130969824, 2130969953, 2130969954, 2130970150};
    public static final int ATTRS_010100D4_22_INDEX_0 = 0;
    public static final int ATTRS_010100D4_22_INDEX_1 = 1;
    public static final int ATTRS_010100D4_22_INDEX_2 = 2;
    public static final int ATTRS_010100D4_22_INDEX_3 = 3;
    public static final int ATTRS_010100D4_22_INDEX_4 = 4;
    public static final int ATTRS_010100D4_22_INDEX_5 = 5;
    public static final int ATTRS_010100D4_22_INDEX_6 = 6;
    public static final int ATTRS_010100D4_22_INDEX_7 = 7;
    public static final int ATTRS_010100D4_22_INDEX_8 = 8;
    public static final int ATTRS_010100D4_22_INDEX_9 = 9;
    public static final int ATTRS_010100D4_22_INDEX_10 = 10;
    public static final int ATTRS_010100D4_22_INDEX_11 = 11;
    public static final int ATTRS_010100D4_22_INDEX_12 = 12;
    public static final int ATTRS_010100D4_22_INDEX_13 = 13;
    public static final int ATTRS_010100D4_22_INDEX_14 = 14;
    public static final int ATTRS_010100D4_22_INDEX_15 = 15;
    public static final int ATTRS_010100D4_22_INDEX_16 = 16;
    public static final int ATTRS_010100D4_22_INDEX_19 = 19;
    public static final int ATTRS_010100D4_22_INDEX_20 = 20;
    public static final int ATTRS_010100D4_22_INDEX_21 = 21;

    public static final int[] ATTRS_0101000E_4 = new int[]{16842766, 2130968767, 2130969811, 2130969878};
    public static final int ATTRS_0101000E_4_INDEX_0 = 0;
    public static final int ATTRS_0101000E_4_INDEX_1 = 1;
    public static final int ATTRS_0101000E_4_INDEX_2 = 2;
    public static final int ATTRS_0101000E_4_INDEX_3 = 3;

    /**
     * There are ten entries. Constants are declared for positions 1 to 4 and 6 to 9, so positions
     * 0 and 5 have none.
     */
    public static final int[] ATTRS_0101020D = new int[]{16843277, 2130969004, 2130969005, 2130969006, 2130969007, 2130969639, 2130969734, 2130970265,
            2130970266, 2130970267};
    public static final int ATTRS_0101020D_INDEX_1 = 1;
    public static final int ATTRS_0101020D_INDEX_2 = 2;
    public static final int ATTRS_0101020D_INDEX_3 = 3;
    public static final int ATTRS_0101020D_INDEX_4 = 4;
    public static final int ATTRS_0101020D_INDEX_6 = 6;
    public static final int ATTRS_0101020D_INDEX_7 = 7;
    public static final int ATTRS_0101020D_INDEX_8 = 8;
    public static final int ATTRS_0101020D_INDEX_9 = 9;

    public static final int[] ATTRS_010101B7 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969274, 2130969286, 2130969287, 2130969294,
            2130969295, 2130969299};
    public static final int ATTRS_010101B7_INDEX_0 = 0;
    public static final int ATTRS_010101B7_INDEX_1 = 1;
    public static final int ATTRS_010101B7_INDEX_2 = 2;
    public static final int ATTRS_010101B7_INDEX_3 = 3;
    public static final int ATTRS_010101B7_INDEX_4 = 4;
    public static final int ATTRS_010101B7_INDEX_5 = 5;
    public static final int ATTRS_010101B7_INDEX_6 = 6;
    public static final int ATTRS_010101B7_INDEX_7 = 7;
    public static final int ATTRS_010101B7_INDEX_8 = 8;
    public static final int ATTRS_010101B7_INDEX_9 = 9;

    public static final int[] ATTRS_010101E5 = new int[]{16843237, 2130968745, 2130968769, 2130968771, 2130968772, 2130968773, 2130968774, 2130969754,
            2130969816, 2130969824, 2130969915, 2130969953, 2130969954};

    /**
     * There are eleven entries. Constants exist for 0 to 4 and 6 to 10, with no constant for
     * position 5.
     */
    public static final int[] ATTRS_01010107_11 = new int[]{16843015, 2130968730, 2130968732, 2130968734, 2130968735, 2130968740, 2130968760, 2130968776,
            2130969092, 2130969098, 2130970233};
    public static final int ATTRS_01010107_11_INDEX_0 = 0;
    public static final int ATTRS_01010107_11_INDEX_1 = 1;
    public static final int ATTRS_01010107_11_INDEX_2 = 2;
    public static final int ATTRS_01010107_11_INDEX_3 = 3;
    public static final int ATTRS_01010107_11_INDEX_4 = 4;
    public static final int ATTRS_01010107_11_INDEX_6 = 6;
    public static final int ATTRS_01010107_11_INDEX_7 = 7;
    public static final int ATTRS_01010107_11_INDEX_8 = 8;
    public static final int ATTRS_01010107_11_INDEX_9 = 9;
    public static final int ATTRS_01010107_11_INDEX_10 = 10;

    public static final int[] ATTRS_7F04053C = new int[]{2130969916, 2130969917};
    public static final int[] ATTRS_7F0401C6 = new int[]{2130969030, 2130969035, 2130969036, 2130969038, 2130969322};

    public static final int[] ATTRS_7F0400A4 = new int[]{2130968740, 2130970233};
    public static final int ATTRS_7F0400A4_INDEX_0 = 0;
    public static final int ATTRS_7F0400A4_INDEX_1 = 1;

    public static final int[] ATTRS_7F0404D8 = new int[]{2130969816, 2130969824};
    public static final int ATTRS_7F0404D8_INDEX_0 = 0;
    public static final int ATTRS_7F0404D8_INDEX_1 = 1;

    public static final int[] ATTRS_7F040604 = new int[]{2130970116, 2130970117, 2130970118, 2130970188, 2130970189, 2130970190};

    /**
     * This shares its last two ids with ATTRS_01010034_0101057F and differs only at position 0.
     * The INDEX_1 and INDEX_2 values are the same in both arrays.
     */
    public static final int[] ATTRS_010104B6 = new int[]{16843958, 16844159, 2130969411};
    public static final int ATTRS_010104B6_INDEX_0 = 0;
    public static final int ATTRS_010104B6_INDEX_1 = 1;
    public static final int ATTRS_010104B6_INDEX_2 = 2;

    /**
     * The second id appears in the name because ATTRS_01010034 already heads several arrays of
     * other lengths.
     */
    public static final int[] ATTRS_01010034_0101057F = new int[]{16842804, 16844159, 2130969411};
    public static final int ATTRS_01010034_0101057F_INDEX_0 = 0;
    public static final int ATTRS_01010034_0101057F_INDEX_1 = 1;
    public static final int ATTRS_01010034_0101057F_INDEX_2 = 2;

    public static final int[] ATTRS_7F0400FA = new int[]{2130968826, 2130969304};
    public static final int[] ATTRS_7F040356 = new int[]{2130969430, 2130969432, 2130969632, 2130969962, 2130970136};
    public static final int[] ATTRS_0101000E_6 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] ATTRS_01010002_23 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968594, 2130968614, 2130968616, 2130968642, 2130968914,
            2130969239, 2130969240, 2130969642, 2130969856, 2130970160};
    public static final int[] ATTRS_010100AE = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969718, 2130969955};
    public static final int[] ATTRS_7F0403DB = new int[]{2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130969568};
    public static final int[] ATTRS_7F040045 = new int[]{2130968645, 2130968646, 2130969044, 2130969608, 2130969610, 2130969678, 2130969727, 2130969728,
            2130969729, 2130970197};
    public static final int[] ATTRS_7F04042C = new int[]{2130969644, 2130969647};
    public static final int[] ATTRS_7F040049 = new int[]{2130968649, 2130968990, 2130969325, 2130969569, 2130969609, 2130969863};
    public static final int[] ATTRS_7F0401B0 = new int[]{2130969008, 2130969326};
    public static final int[] ATTRS_7F0405B9 = new int[]{2130970041, 2130970042, 2130970043};
    public static final int[] ATTRS_01010155 = new int[]{16843093, 16843097, 16843173, 2130969433, 2130969816};
    public static final int[] ATTRS_7F040062 = new int[]{2130968674, 2130969067, 2130969272, 2130969273, 2130969278, 2130969279, 2130969283, 2130969284,
            2130969285, 2130969297, 2130969298, 2130969299, 2130969309, 2130969520};
    public static final int[] ATTRS_7F04027C = new int[]{2130969212, 2130969281, 2130969522, 2130969657, 2130969663};
    public static final int[] ATTRS_010100B3_35 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968706, 2130969035, 2130969036, 2130969055,
            2130969067, 2130969212, 2130969273, 2130969275, 2130969277, 2130969278, 2130969279, 2130969280,
            2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292,
            2130969296, 2130969299, 2130969300, 2130969520, 2130969816, 2130969824, 2130969956, 2130969957,
            2130969958, 2130969959, 2130970161};
    public static final int[] ATTRS_7F0400F6 = new int[]{2130968822, 2130970032};
    public static final int[] ATTRS_7F04004F = new int[]{2130968655, 2130969041, 2130969042, 2130969043, 2130969410, 2130969479, 2130969487, 2130969614,
            2130969637, 2130969649, 2130969767, 2130969895, 2130969896, 2130969897, 2130969898, 2130969899,
            2130970162, 2130970163, 2130970164};
    public static final int[] ATTRS_01010176 = new int[]{16843126, 16843465, 2130969653};
    public static final int[] ATTRS_7F040538 = new int[]{2130969912};
    public static final int[] ATTRS_010100DC = new int[]{16842972, 16843551, 2130969368, 2130969609, 2130970245};

    public static final int[] ATTRS_7F040379 = new int[]{2130969465};
    public static final int ATTRS_7F040379_INDEX_0 = 0;

    public static final int[] ATTRS_7F0403D7 = new int[]{2130969559, 2130970235};
    public static final int[] ATTRS_7F040438 = new int[]{2130969656, 2130969662};
    public static final int[] ATTRS_010100C4_12 = new int[]{16842948, 16842987, 16842993, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149,
            2130969327, 2130969753, 2130969886, 2130969902};
    public static final int[] ATTRS_7F0402B2 = new int[]{2130969266};

    public static final int[] ATTRS_7F040075 = new int[]{2130968693};
    public static final int ATTRS_7F040075_INDEX_0 = 0;

    public static final int[] ATTRS_010100DA = new int[]{16842970, 16843039, 16843296, 16843364, 2130968829, 2130968905, 2130969010, 2130969207,
            2130969241, 2130969324, 2130969730, 2130969731, 2130969792, 2130969793, 2130969960, 2130969969,
            2130970246};

    public static final int[] ATTRS_7F040164 = new int[]{2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968939, 2130968940, 2130968941,
            2130968942, 2130968943};
    public static final int ATTRS_7F040164_INDEX_0 = 0;
    public static final int ATTRS_7F040164_INDEX_1 = 1;
    public static final int ATTRS_7F040164_INDEX_2 = 2;
    public static final int ATTRS_7F040164_INDEX_3 = 3;
    public static final int ATTRS_7F040164_INDEX_4 = 4;
    public static final int ATTRS_7F040164_INDEX_5 = 5;
    public static final int ATTRS_7F040164_INDEX_6 = 6;
    public static final int ATTRS_7F040164_INDEX_7 = 7;
    public static final int ATTRS_7F040164_INDEX_8 = 8;
    public static final int ATTRS_7F040164_INDEX_9 = 9;

    public static final int[] ATTRS_7F040159 = new int[]{2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130969816,
            2130969824, 2130969953, 2130969954};

    /**
     * There are seven entries. Constants cover only positions 2 to 5, so the first two and the
     * last entry have none.
     */
    public static final int[] ATTRS_0101011F_7 = new int[]{16843039, 16843040, 16843840, 2130968674, 2130968688, 2130969816, 2130969824};
    public static final int ATTRS_0101011F_7_INDEX_2 = 2;
    public static final int ATTRS_0101011F_7_INDEX_3 = 3;
    public static final int ATTRS_0101011F_7_INDEX_4 = 4;
    public static final int ATTRS_0101011F_7_INDEX_5 = 5;

    public static final int[] ATTRS_0101000E_23 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969210, 2130969211, 2130969307, 2130969308,
            2130969560, 2130970114, 2130970115, 2130970119, 2130970120, 2130970121, 2130970125, 2130970126,
            2130970127, 2130970131, 2130970184, 2130970185, 2130970186, 2130970191};
    public static final int[] ATTRS_7F04051B = new int[]{2130969883, 2130969884, 2130969885};

    /**
     * The first entry is from the 0x0101 range, and the rest, from position 1 on, are from the
     * 0x7F04 range.
     */
    public static final int[] ATTRS_0101011F_10 = new int[]{16843039, 2130968615, 2130968647, 2130968671, 2130968674, 2130968675, 2130969067, 2130969480,
            2130969816, 2130969824};
    public static final int ATTRS_0101011F_10_INDEX_0 = 0;
    public static final int ATTRS_0101011F_10_INDEX_1 = 1;
    public static final int ATTRS_0101011F_10_INDEX_2 = 2;
    public static final int ATTRS_0101011F_10_INDEX_3 = 3;
    public static final int ATTRS_0101011F_10_INDEX_4 = 4;
    public static final int ATTRS_0101011F_10_INDEX_5 = 5;
    public static final int ATTRS_0101011F_10_INDEX_6 = 6;
    public static final int ATTRS_0101011F_10_INDEX_7 = 7;
    public static final int ATTRS_0101011F_10_INDEX_8 = 8;
    public static final int ATTRS_0101011F_10_INDEX_9 = 9;

    public static final int[] ATTRS_010100B2 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969702};
    public static final int[] ATTRS_010100D0_7F040150 = new int[]{16842960, 2130968912};
    /**
     * The contents are the same six ids in the same order as ATTRS_0101011C. The positions are
     * therefore interchangeable, but the array objects are not.
     */
    public static final int[] ATTRS_0101011C_ALT = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] ATTRS_01010199_1 = new int[]{16843161};
    public static final int[] ATTRS_7F0401B3 = new int[]{2130969011};
    public static final int[] ATTRS_01010124 = new int[]{16843044, 16843045, 16843074, 2130969865, 2130969894, 2130969973, 2130969974, 2130969978,
            2130970122, 2130970123, 2130970124, 2130970183, 2130970193, 2130970194};
    public static final int[] ATTRS_7F040679 = new int[]{2130970233};
    public static final int[] ATTRS_01010002_3 = new int[]{16842754, 16842994, 16843087};

    /**
     * There are 27 entries, at positions 0 to 26, and every position has a constant.
     */
    public static final int[] ATTRS_7F04057D = new int[]{2130969981, 2130969982, 2130969983, 2130969984, 2130969985, 2130969986, 2130969987, 2130969988,
            2130969989, 2130969990, 2130969991, 2130969992, 2130969993, 2130969994, 2130969995, 2130969996,
            2130969997, 2130969998, 2130969999, 2130970000, 2130970001, 2130970002, 2130970004, 2130970005,
            2130970007, 2130970008, 2130970009};
    public static final int ATTRS_7F04057D_INDEX_0 = 0;
    public static final int ATTRS_7F04057D_INDEX_1 = 1;
    public static final int ATTRS_7F04057D_INDEX_2 = 2;
    public static final int ATTRS_7F04057D_INDEX_3 = 3;
    public static final int ATTRS_7F04057D_INDEX_4 = 4;
    public static final int ATTRS_7F04057D_INDEX_5 = 5;
    public static final int ATTRS_7F04057D_INDEX_6 = 6;
    public static final int ATTRS_7F04057D_INDEX_7 = 7;
    public static final int ATTRS_7F04057D_INDEX_8 = 8;
    public static final int ATTRS_7F04057D_INDEX_9 = 9;
    public static final int ATTRS_7F04057D_INDEX_10 = 10;
    public static final int ATTRS_7F04057D_INDEX_11 = 11;
    public static final int ATTRS_7F04057D_INDEX_12 = 12;
    public static final int ATTRS_7F04057D_INDEX_13 = 13;
    public static final int ATTRS_7F04057D_INDEX_14 = 14;
    public static final int ATTRS_7F04057D_INDEX_15 = 15;
    public static final int ATTRS_7F04057D_INDEX_16 = 16;
    public static final int ATTRS_7F04057D_INDEX_17 = 17;
    public static final int ATTRS_7F04057D_INDEX_18 = 18;
    public static final int ATTRS_7F04057D_INDEX_19 = 19;
    public static final int ATTRS_7F04057D_INDEX_20 = 20;
    public static final int ATTRS_7F04057D_INDEX_21 = 21;
    public static final int ATTRS_7F04057D_INDEX_22 = 22;
    public static final int ATTRS_7F04057D_INDEX_23 = 23;
    public static final int ATTRS_7F04057D_INDEX_24 = 24;
    public static final int ATTRS_7F04057D_INDEX_25 = 25;
    public static final int ATTRS_7F04057D_INDEX_26 = 26;

    /**
     * There are sixteen entries. Positions 11, 13 and 15 have no constant, while positions 0 to
     * 10, 12 and 14 do.
     */
    public static final int[] ATTRS_01010095 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969190, 2130969199, 2130970044, 2130970099};
    public static final int ATTRS_01010095_INDEX_0 = 0;
    public static final int ATTRS_01010095_INDEX_1 = 1;
    public static final int ATTRS_01010095_INDEX_2 = 2;
    public static final int ATTRS_01010095_INDEX_3 = 3;
    public static final int ATTRS_01010095_INDEX_4 = 4;
    public static final int ATTRS_01010095_INDEX_5 = 5;
    public static final int ATTRS_01010095_INDEX_6 = 6;
    public static final int ATTRS_01010095_INDEX_7 = 7;
    public static final int ATTRS_01010095_INDEX_8 = 8;
    public static final int ATTRS_01010095_INDEX_9 = 9;
    public static final int ATTRS_01010095_INDEX_10 = 10;
    public static final int ATTRS_01010095_INDEX_12 = 12;
    public static final int ATTRS_01010095_INDEX_14 = 14;

    public static final int[] ATTRS_7F0405EE = new int[]{2130970094};
    public static final int ATTRS_7F0405EE_INDEX_0 = 0;

    /**
     * There are 71 entries, at positions 0 to 70. Positions 59 and 60 have no constant. The first
     * seven ids come from the 0x0101 range.
     */
    public static final int[] ATTRS_0101000E_71 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968711, 2130968712,
            2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720,
            2130968721, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130969078,
            2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969093,
            2130969094, 2130969095, 2130969096, 2130969097, 2130969099, 2130969100, 2130969117, 2130969215,
            2130969216, 2130969217, 2130969218, 2130969223, 2130969224, 2130969225, 2130969226, 2130969673,
            2130969674, 2130969675, 2130969676, 2130969677, 2130969690, 2130969691, 2130969692, 2130969715,
            2130969716, 2130969717, 2130969816, 2130969824, 2130969905, 2130969906, 2130969907, 2130969908,
            2130969909, 2130969910, 2130969911, 2130969966, 2130969967, 2130969968};
    public static final int ATTRS_0101000E_71_INDEX_0 = 0;
    public static final int ATTRS_0101000E_71_INDEX_1 = 1;
    public static final int ATTRS_0101000E_71_INDEX_2 = 2;
    public static final int ATTRS_0101000E_71_INDEX_3 = 3;
    public static final int ATTRS_0101000E_71_INDEX_4 = 4;
    public static final int ATTRS_0101000E_71_INDEX_5 = 5;
    public static final int ATTRS_0101000E_71_INDEX_6 = 6;
    public static final int ATTRS_0101000E_71_INDEX_7 = 7;
    public static final int ATTRS_0101000E_71_INDEX_8 = 8;
    public static final int ATTRS_0101000E_71_INDEX_9 = 9;
    public static final int ATTRS_0101000E_71_INDEX_10 = 10;
    public static final int ATTRS_0101000E_71_INDEX_11 = 11;
    public static final int ATTRS_0101000E_71_INDEX_12 = 12;
    public static final int ATTRS_0101000E_71_INDEX_13 = 13;
    public static final int ATTRS_0101000E_71_INDEX_14 = 14;
    public static final int ATTRS_0101000E_71_INDEX_15 = 15;
    public static final int ATTRS_0101000E_71_INDEX_16 = 16;
    public static final int ATTRS_0101000E_71_INDEX_17 = 17;
    public static final int ATTRS_0101000E_71_INDEX_18 = 18;
    public static final int ATTRS_0101000E_71_INDEX_19 = 19;
    public static final int ATTRS_0101000E_71_INDEX_20 = 20;
    public static final int ATTRS_0101000E_71_INDEX_21 = 21;
    public static final int ATTRS_0101000E_71_INDEX_22 = 22;
    public static final int ATTRS_0101000E_71_INDEX_23 = 23;
    public static final int ATTRS_0101000E_71_INDEX_24 = 24;
    public static final int ATTRS_0101000E_71_INDEX_25 = 25;
    public static final int ATTRS_0101000E_71_INDEX_26 = 26;
    public static final int ATTRS_0101000E_71_INDEX_27 = 27;
    public static final int ATTRS_0101000E_71_INDEX_28 = 28;
    public static final int ATTRS_0101000E_71_INDEX_29 = 29;
    public static final int ATTRS_0101000E_71_INDEX_30 = 30;
    public static final int ATTRS_0101000E_71_INDEX_31 = 31;
    public static final int ATTRS_0101000E_71_INDEX_32 = 32;
    public static final int ATTRS_0101000E_71_INDEX_33 = 33;
    public static final int ATTRS_0101000E_71_INDEX_34 = 34;
    public static final int ATTRS_0101000E_71_INDEX_35 = 35;
    public static final int ATTRS_0101000E_71_INDEX_36 = 36;
    public static final int ATTRS_0101000E_71_INDEX_37 = 37;
    public static final int ATTRS_0101000E_71_INDEX_38 = 38;
    public static final int ATTRS_0101000E_71_INDEX_39 = 39;
    public static final int ATTRS_0101000E_71_INDEX_40 = 40;
    public static final int ATTRS_0101000E_71_INDEX_41 = 41;
    public static final int ATTRS_0101000E_71_INDEX_42 = 42;
    public static final int ATTRS_0101000E_71_INDEX_43 = 43;
    public static final int ATTRS_0101000E_71_INDEX_44 = 44;
    public static final int ATTRS_0101000E_71_INDEX_45 = 45;
    public static final int ATTRS_0101000E_71_INDEX_46 = 46;
    public static final int ATTRS_0101000E_71_INDEX_47 = 47;
    public static final int ATTRS_0101000E_71_INDEX_48 = 48;
    public static final int ATTRS_0101000E_71_INDEX_49 = 49;
    public static final int ATTRS_0101000E_71_INDEX_50 = 50;
    public static final int ATTRS_0101000E_71_INDEX_51 = 51;
    public static final int ATTRS_0101000E_71_INDEX_52 = 52;
    public static final int ATTRS_0101000E_71_INDEX_53 = 53;
    public static final int ATTRS_0101000E_71_INDEX_54 = 54;
    public static final int ATTRS_0101000E_71_INDEX_55 = 55;
    public static final int ATTRS_0101000E_71_INDEX_56 = 56;
    public static final int ATTRS_0101000E_71_INDEX_57 = 57;
    public static final int ATTRS_0101000E_71_INDEX_58 = 58;
    /**
     * The numbering jumps from 58 to 61 here. The constants after this line still equal their own
     * array positions.
     */
    public static final int ATTRS_0101000E_71_INDEX_61 = 61;
    public static final int ATTRS_0101000E_71_INDEX_62 = 62;
    public static final int ATTRS_0101000E_71_INDEX_63 = 63;
    public static final int ATTRS_0101000E_71_INDEX_64 = 64;
    public static final int ATTRS_0101000E_71_INDEX_65 = 65;
    public static final int ATTRS_0101000E_71_INDEX_66 = 66;
    public static final int ATTRS_0101000E_71_INDEX_67 = 67;
    public static final int ATTRS_0101000E_71_INDEX_68 = 68;
    public static final int ATTRS_0101000E_71_INDEX_69 = 69;
    public static final int ATTRS_0101000E_71_INDEX_70 = 70;

    /**
     * The name carries the second id because the first id, 0x01010034, heads several other arrays
     * as well.
     */
    public static final int[] ATTRS_01010034_7F0401FE = new int[]{16842804, 2130969086, 2130969087};
    public static final int ATTRS_01010034_7F0401FE_INDEX_0 = 0;
    public static final int ATTRS_01010034_7F0401FE_INDEX_1 = 1;
    public static final int ATTRS_01010034_7F0401FE_INDEX_2 = 2;

    /**
     * The length suffix 30 separates this array from ATTRS_010100AF_9, which has the same first
     * id.
     */
    public static final int[] ATTRS_010100AF_30 = new int[]{16842927, 16843072, 2130968731, 2130968837, 2130968838, 2130968915, 2130968916, 2130968917,
            2130968918, 2130968919, 2130968920, 2130969429, 2130969431, 2130969481, 2130969520, 2130969630,
            2130969631, 2130969702, 2130969961, 2130969963, 2130969964, 2130970135, 2130970139, 2130970140,
            2130970141, 2130970142, 2130970143, 2130970144, 2130970146, 2130970147};
    public static final int[] ATTRS_01010034_8 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968674};
    public static final int[] ATTRS_01010320 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130970195};
    public static final int[] ATTRS_010100D0_11 = new int[]{16842960, 2130968662, 2130968908, 2130968909, 2130969061, 2130969326, 2130969606, 2130969678,
            2130969903, 2130970196, 2130970198};
    public static final int[] ATTRS_7F040150 = new int[]{2130968912, 2130969744, 2130969745, 2130969746, 2130969747};
    public static final int[] ATTRS_01010000 = new int[]{16842752, 16842970, 2130969658, 2130969661, 2130970112};
    public static final int[] ATTRS_010100D4_3 = new int[]{16842964, 2130968674, 2130968675};
    /**
     * A single entry, so 0 is the only valid index.
     */
    public static final int[] ATTRS_010100C4_1 = new int[]{16842948};
    public static final int[] ATTRS_010100D0_3 = new int[]{16842960, 16842994, 16842995};
}
