/*
 * Holds fixed tables of integer ids in numbered arrays, plus int constants that give the position
 * of chosen entries inside those arrays. Nothing is computed here. A caller reads an array such as
 * ATTRS_024 and uses a matching ATTRS_024_INDEX_k constant as the subscript to reach one element,
 * or the same slot of any per-element result built from that array. The compiler does not link a
 * constant to its array, so the only thing holding them together is the name, and both must be
 * kept in step by hand. The class holds no other state and needs no call order.
 */
package app.resources;

/**
 * Styled attribute id arrays, plus the positions of single attributes inside them.
 * A constant named ATTRS_nnn_INDEX_k is the position k within the array ATTRS_nnn.
 */
public abstract class ResourceIds {

	/**
	 * The constants are declared round-robin across many arrays rather than grouped by array, so
	 * finding every constant for one array needs a search on its prefix. Worked example: ATTRS_024
	 * lists 16843039, 16843040, 16843840, then 2130968663 and onward, so
	 * ATTRS_024[ATTRS_024_INDEX_12] reads the thirteenth value, 2130968698.
	 */
	public static final int ATTRS_024_INDEX_12 = 12;
	/**
	 * ATTRS_030 has 42 elements, so valid positions run from 0 to 41. This constant selects
	 * ATTRS_030[35], which is 2130969213. A constant beyond the array's length compiles without
	 * error and only fails at run time with ArrayIndexOutOfBoundsException.
	 */
	public static final int ATTRS_030_INDEX_35 = 35;
	/**
	 * Has the same value as ATTRS_024_INDEX_12, but the two are unrelated. Each constant is valid
	 * only for the array named in its prefix. ATTRS_050 has 17 elements, so ATTRS_050[12] is
	 * 2130969603, while ATTRS_024[12] is 2130968698. Swapping such constants still compiles but
	 * reads the wrong slot.
	 */
	public static final int ATTRS_050_INDEX_12 = 12;
	public static final int ATTRS_075_INDEX_11 = 11;
	/**
	 * Every INDEX constant is a static final int set from a literal, which makes it a compile-time
	 * constant. Java copies its value into each class that uses it when that class is compiled.
	 * After changing a value here, the code that uses it must be recompiled, or it keeps the old
	 * number.
	 */
	public static final int ATTRS_116_INDEX_0 = 0;
	public static final int ATTRS_130_INDEX_10 = 10;
	public static final int ATTRS_133_INDEX_18 = 18;
	/**
	 * Selects ATTRS_133[72], which is 2130969743. ATTRS_133 has 74 elements, and its constants
	 * cover positions 0 through 61 and 64 through 73.
	 */
	public static final int ATTRS_133_INDEX_72 = 72;
	public static final int ATTRS_024_INDEX_13 = 13;
	public static final int ATTRS_030_INDEX_36 = 36;
	public static final int ATTRS_050_INDEX_15 = 15;
	public static final int ATTRS_075_INDEX_12 = 12;
	/**
	 * ATTRS_084 holds exactly two ids, 2130969630 and 2130969638. The same pair appears in many
	 * other arrays, each time at a different position, for example 21 and 22 in ATTRS_024 and 37
	 * and 38 in ATTRS_030. So a position that is right for one array cannot be reused for another.
	 */
	public static final int ATTRS_084_INDEX_0 = 0;
	public static final int ATTRS_102_INDEX_1 = 1;
	public static final int ATTRS_116_INDEX_1 = 1;
	public static final int ATTRS_130_INDEX_11 = 11;
	public static final int ATTRS_133_INDEX_19 = 19;
	/**
	 * The highest position in ATTRS_133: with 74 elements, index 73 holds the last id, 2130969744.
	 * If an element is appended, this stays valid, but a new constant would be needed to reach the
	 * new slot.
	 */
	public static final int ATTRS_133_INDEX_73 = 73;
	public static final int ATTRS_024_INDEX_14 = 14;
	public static final int ATTRS_030_INDEX_37 = 37;
	public static final int ATTRS_050_INDEX_16 = 16;
	public static final int ATTRS_075_INDEX_13 = 13;
	public static final int ATTRS_084_INDEX_1 = 1;
	public static final int ATTRS_102_INDEX_2 = 2;
	public static final int ATTRS_116_INDEX_2 = 2;
	public static final int ATTRS_130_INDEX_12 = 12;
	public static final int ATTRS_133_INDEX_20 = 20;
	public static final int ATTRS_024_INDEX_15 = 15;
	/**
	 * ATTRS_030 has no constant for position 38, so the numbering jumps from 37 to 39. Here
	 * ATTRS_030[39] is 2130969669, and the skipped slot 38 holds 2130969638.
	 */
	public static final int ATTRS_030_INDEX_39 = 39;
	public static final int ATTRS_075_INDEX_14 = 14;
	public static final int ATTRS_102_INDEX_3 = 3;
	public static final int ATTRS_116_INDEX_3 = 3;
	public static final int ATTRS_130_INDEX_13 = 13;
	public static final int ATTRS_133_INDEX_21 = 21;
	/**
	 * ATTRS_134 has three elements: 16842804, 2130969063 and 2130969064. Its constants cover all
	 * of them, 0 to 2, so each slot can be reached by name.
	 */
	public static final int ATTRS_134_INDEX_0 = 0;
	public static final int ATTRS_024_INDEX_16 = 16;
	public static final int ATTRS_030_INDEX_40 = 40;
	/**
	 * ATTRS_051 has one element, so 0 is its only valid position, and it reads 2130968687. That id
	 * is also ATTRS_049[0], yet each array keeps its own constant.
	 */
	public static final int ATTRS_051_INDEX_0 = 0;
	public static final int ATTRS_075_INDEX_15 = 15;
	public static final int ATTRS_102_INDEX_4 = 4;
	public static final int ATTRS_116_INDEX_4 = 4;
	public static final int ATTRS_130_INDEX_14 = 14;
	public static final int ATTRS_133_INDEX_22 = 22;
	public static final int ATTRS_134_INDEX_1 = 1;
	public static final int ATTRS_024_INDEX_17 = 17;
	public static final int ATTRS_030_INDEX_41 = 41;
	public static final int ATTRS_075_INDEX_16 = 16;
	/**
	 * ATTRS_086 and ATTRS_087 differ only in their first id. Both hold 16844159 at position 1 and
	 * 2130969362 at position 2, so the INDEX_1 and INDEX_2 constants of the two arrays happen to
	 * pick out equal values.
	 */
	public static final int ATTRS_086_INDEX_0 = 0;
	public static final int ATTRS_102_INDEX_5 = 5;
	public static final int ATTRS_116_INDEX_5 = 5;
	public static final int ATTRS_130_INDEX_15 = 15;
	public static final int ATTRS_133_INDEX_23 = 23;
	public static final int ATTRS_134_INDEX_2 = 2;
	/**
	 * ATTRS_020 has 27 elements, and its constants run without a gap from 0 to 26, so every slot
	 * has a name. ATTRS_020[0] is 2130968642.
	 */
	public static final int ATTRS_020_INDEX_0 = 0;
	public static final int ATTRS_024_INDEX_18 = 18;
	public static final int ATTRS_052_INDEX_0 = 0;
	/**
	 * Positions 17 and 18 of ATTRS_075 have no constants, so the sequence goes from 16 to 19.
	 * Worked example: ATTRS_075[19] is 2130969728. The skipped slots hold 2130969630 and
	 * 2130969638.
	 */
	public static final int ATTRS_075_INDEX_19 = 19;
	public static final int ATTRS_086_INDEX_1 = 1;
	public static final int ATTRS_102_INDEX_6 = 6;
	public static final int ATTRS_116_INDEX_6 = 6;
	public static final int ATTRS_130_INDEX_16 = 16;
	public static final int ATTRS_133_INDEX_24 = 24;
	public static final int ATTRS_020_INDEX_1 = 1;
	public static final int ATTRS_024_INDEX_19 = 19;
	public static final int ATTRS_031_INDEX_0 = 0;
	public static final int ATTRS_052_INDEX_1 = 1;
	public static final int ATTRS_075_INDEX_20 = 20;
	public static final int ATTRS_086_INDEX_2 = 2;
	public static final int ATTRS_102_INDEX_7 = 7;
	public static final int ATTRS_116_INDEX_7 = 7;
	public static final int ATTRS_130_INDEX_17 = 17;
	public static final int ATTRS_133_INDEX_25 = 25;
	public static final int ATTRS_020_INDEX_2 = 2;
	public static final int ATTRS_024_INDEX_20 = 20;
	public static final int ATTRS_031_INDEX_1 = 1;
	public static final int ATTRS_075_INDEX_21 = 21;
	public static final int ATTRS_102_INDEX_8 = 8;
	public static final int ATTRS_116_INDEX_8 = 8;
	public static final int ATTRS_130_INDEX_18 = 18;
	public static final int ATTRS_133_INDEX_26 = 26;
	public static final int ATTRS_020_INDEX_3 = 3;
	public static final int ATTRS_024_INDEX_21 = 21;
	public static final int ATTRS_031_INDEX_2 = 2;
	/**
	 * ATTRS_087 starts with 16842804 where ATTRS_086 starts with 16843958. That first slot is the
	 * only one whose value differs between the two arrays.
	 */
	public static final int ATTRS_087_INDEX_0 = 0;
	public static final int ATTRS_102_INDEX_9 = 9;
	public static final int ATTRS_116_INDEX_9 = 9;
	public static final int ATTRS_130_INDEX_19 = 19;
	public static final int ATTRS_133_INDEX_27 = 27;
	public static final int ATTRS_020_INDEX_4 = 4;
	/**
	 * ATTRS_024 has 24 elements, so 23 is the last valid position and reads 2130969662. No
	 * constant is declared for position 22 (2130969638), so the numbering skips from 21 to 23.
	 */
	public static final int ATTRS_024_INDEX_23 = 23;
	public static final int ATTRS_031_INDEX_3 = 3;
	public static final int ATTRS_076_INDEX_0 = 0;
	public static final int ATTRS_087_INDEX_1 = 1;
	public static final int ATTRS_102_INDEX_10 = 10;
	public static final int ATTRS_130_INDEX_20 = 20;
	public static final int ATTRS_133_INDEX_28 = 28;
	public static final int ATTRS_020_INDEX_5 = 5;
	public static final int ATTRS_031_INDEX_4 = 4;
	public static final int ATTRS_055_INDEX_0 = 0;
	public static final int ATTRS_076_INDEX_1 = 1;
	public static final int ATTRS_087_INDEX_2 = 2;
	public static final int ATTRS_102_INDEX_11 = 11;
	public static final int ATTRS_130_INDEX_21 = 21;
	public static final int ATTRS_133_INDEX_29 = 29;
	public static final int ATTRS_020_INDEX_6 = 6;
	public static final int ATTRS_031_INDEX_5 = 5;
	public static final int ATTRS_055_INDEX_1 = 1;
	public static final int ATTRS_076_INDEX_2 = 2;
	public static final int ATTRS_102_INDEX_12 = 12;
	/**
	 * ATTRS_118 has eight elements, but its constants cover only positions 2 through 6. The first
	 * one, ATTRS_118[2], is 16843840, and ATTRS_118[6] is 2130969630.
	 */
	public static final int ATTRS_118_INDEX_2 = 2;
	public static final int ATTRS_130_INDEX_22 = 22;
	public static final int ATTRS_133_INDEX_30 = 30;
	public static final int ATTRS_020_INDEX_7 = 7;
	public static final int ATTRS_031_INDEX_6 = 6;
	public static final int ATTRS_055_INDEX_2 = 2;
	public static final int ATTRS_076_INDEX_3 = 3;
	public static final int ATTRS_102_INDEX_13 = 13;
	public static final int ATTRS_118_INDEX_3 = 3;
	public static final int ATTRS_130_INDEX_23 = 23;
	public static final int ATTRS_133_INDEX_31 = 31;
	public static final int ATTRS_020_INDEX_8 = 8;
	/**
	 * ATTRS_089 has five elements, and its constants 0 to 4 cover them all. ATTRS_089[0] is
	 * 2130969381.
	 */
	public static final int ATTRS_089_INDEX_0 = 0;
	public static final int ATTRS_102_INDEX_14 = 14;
	public static final int ATTRS_118_INDEX_4 = 4;
	public static final int ATTRS_130_INDEX_24 = 24;
	public static final int ATTRS_133_INDEX_32 = 32;
	public static final int ATTRS_020_INDEX_9 = 9;
	/**
	 * ATTRS_028 has eleven elements, but position 0 is the only one given a constant here. It
	 * reads 2130968748.
	 */
	public static final int ATTRS_028_INDEX_0 = 0;
	/**
	 * ATTRS_077 has constants for positions 1 to 5 and 7 to 10, with none for 0 or 6. Worked
	 * example: ATTRS_077[1] is 2130968663, and the skipped slot 6 holds 2130969517.
	 */
	public static final int ATTRS_077_INDEX_1 = 1;
	public static final int ATTRS_089_INDEX_1 = 1;
	public static final int ATTRS_102_INDEX_15 = 15;
	public static final int ATTRS_118_INDEX_5 = 5;
	public static final int ATTRS_130_INDEX_25 = 25;
	public static final int ATTRS_133_INDEX_33 = 33;
	public static final int ATTRS_020_INDEX_10 = 10;
	public static final int ATTRS_033_INDEX_0 = 0;
	public static final int ATTRS_077_INDEX_2 = 2;
	public static final int ATTRS_089_INDEX_2 = 2;
	public static final int ATTRS_102_INDEX_16 = 16;
	public static final int ATTRS_118_INDEX_6 = 6;
	public static final int ATTRS_130_INDEX_26 = 26;
	public static final int ATTRS_133_INDEX_34 = 34;
	public static final int ATTRS_020_INDEX_11 = 11;
	public static final int ATTRS_033_INDEX_1 = 1;
	public static final int ATTRS_077_INDEX_3 = 3;
	public static final int ATTRS_089_INDEX_3 = 3;
	public static final int ATTRS_102_INDEX_17 = 17;
	public static final int ATTRS_133_INDEX_35 = 35;
	public static final int ATTRS_020_INDEX_12 = 12;
	/**
	 * This is the first entry of ATTRS_030, which reads 16842804. The highest constant for this
	 * array is 41, which matches its length of 42.
	 */
	public static final int ATTRS_030_INDEX_0 = 0;
	public static final int ATTRS_077_INDEX_4 = 4;
	public static final int ATTRS_089_INDEX_4 = 4;
	public static final int ATTRS_102_INDEX_18 = 18;
	public static final int ATTRS_131_INDEX_0 = 0;
	public static final int ATTRS_133_INDEX_36 = 36;
	public static final int ATTRS_020_INDEX_13 = 13;
	public static final int ATTRS_030_INDEX_1 = 1;
	public static final int ATTRS_034_INDEX_0 = 0;
	public static final int ATTRS_077_INDEX_5 = 5;
	public static final int ATTRS_102_INDEX_19 = 19;
	public static final int ATTRS_131_INDEX_1 = 1;
	public static final int ATTRS_133_INDEX_37 = 37;
	public static final int ATTRS_020_INDEX_14 = 14;
	/**
	 * ATTRS_030 has no constant for position 2, so the numbering goes 0, 1, 3. ATTRS_030[3] is
	 * 16842923. If an id were inserted before this slot, this value and every higher ATTRS_030
	 * constant would have to rise by one.
	 */
	public static final int ATTRS_030_INDEX_3 = 3;
	public static final int ATTRS_034_INDEX_1 = 1;
	public static final int ATTRS_077_INDEX_7 = 7;
	public static final int ATTRS_102_INDEX_20 = 20;
	public static final int ATTRS_121_INDEX_0 = 0;
	public static final int ATTRS_131_INDEX_2 = 2;
	public static final int ATTRS_133_INDEX_38 = 38;
	public static final int ATTRS_020_INDEX_15 = 15;
	public static final int ATTRS_030_INDEX_4 = 4;
	public static final int ATTRS_034_INDEX_2 = 2;
	public static final int ATTRS_077_INDEX_8 = 8;
	public static final int ATTRS_102_INDEX_21 = 21;
	public static final int ATTRS_121_INDEX_1 = 1;
	public static final int ATTRS_131_INDEX_3 = 3;
	public static final int ATTRS_133_INDEX_39 = 39;
	public static final int ATTRS_020_INDEX_16 = 16;
	public static final int ATTRS_030_INDEX_5 = 5;
	public static final int ATTRS_077_INDEX_9 = 9;
	public static final int ATTRS_102_INDEX_22 = 22;
	public static final int ATTRS_121_INDEX_2 = 2;
	public static final int ATTRS_131_INDEX_4 = 4;
	public static final int ATTRS_133_INDEX_40 = 40;
	public static final int ATTRS_020_INDEX_17 = 17;
	public static final int ATTRS_030_INDEX_6 = 6;
	public static final int ATTRS_077_INDEX_10 = 10;
	public static final int ATTRS_102_INDEX_23 = 23;
	public static final int ATTRS_121_INDEX_3 = 3;
	public static final int ATTRS_131_INDEX_5 = 5;
	public static final int ATTRS_133_INDEX_41 = 41;
	public static final int ATTRS_020_INDEX_18 = 18;
	/**
	 * Positions in ATTRS_030 from 7 onward hold ids that step up by small amounts. ATTRS_030[7] is
	 * 2130968768, and ATTRS_030[8] is 2130968769.
	 */
	public static final int ATTRS_030_INDEX_7 = 7;
	public static final int ATTRS_102_INDEX_24 = 24;
	public static final int ATTRS_121_INDEX_4 = 4;
	public static final int ATTRS_131_INDEX_6 = 6;
	public static final int ATTRS_133_INDEX_42 = 42;
	public static final int ATTRS_020_INDEX_19 = 19;
	public static final int ATTRS_030_INDEX_8 = 8;
	public static final int ATTRS_078_INDEX_0 = 0;
	public static final int ATTRS_102_INDEX_25 = 25;
	public static final int ATTRS_121_INDEX_5 = 5;
	public static final int ATTRS_131_INDEX_7 = 7;
	public static final int ATTRS_133_INDEX_43 = 43;
	public static final int ATTRS_020_INDEX_20 = 20;
	public static final int ATTRS_030_INDEX_9 = 9;
	public static final int ATTRS_078_INDEX_1 = 1;
	public static final int ATTRS_102_INDEX_26 = 26;
	public static final int ATTRS_121_INDEX_6 = 6;
	public static final int ATTRS_131_INDEX_8 = 8;
	public static final int ATTRS_133_INDEX_44 = 44;
	public static final int ATTRS_020_INDEX_21 = 21;
	public static final int ATTRS_030_INDEX_10 = 10;
	public static final int ATTRS_078_INDEX_2 = 2;
	public static final int ATTRS_102_INDEX_27 = 27;
	public static final int ATTRS_121_INDEX_7 = 7;
	public static final int ATTRS_131_INDEX_9 = 9;
	public static final int ATTRS_133_INDEX_45 = 45;
	public static final int ATTRS_020_INDEX_22 = 22;
	public static final int ATTRS_030_INDEX_11 = 11;
	public static final int ATTRS_078_INDEX_3 = 3;
	public static final int ATTRS_102_INDEX_28 = 28;
	public static final int ATTRS_121_INDEX_8 = 8;
	public static final int ATTRS_131_INDEX_10 = 10;
	public static final int ATTRS_133_INDEX_46 = 46;
	public static final int ATTRS_020_INDEX_23 = 23;
	public static final int ATTRS_030_INDEX_12 = 12;
	public static final int ATTRS_078_INDEX_4 = 4;
	public static final int ATTRS_099_INDEX_0 = 0;
	/**
	 * The ATTRS_102 constants skip positions 29 and 30, which hold 2130969630 and 2130969638.
	 * ATTRS_102[31] is 2130969732. ATTRS_102 has 36 elements, so its last constant, 35, is also
	 * its last slot.
	 */
	public static final int ATTRS_102_INDEX_31 = 31;
	public static final int ATTRS_121_INDEX_9 = 9;
	/**
	 * ATTRS_131 has 16 elements, with constants for 0 to 10, 12 and 14. ATTRS_131[12] is
	 * 2130969149. Positions 11, 13 and 15 are reachable only by a literal index.
	 */
	public static final int ATTRS_131_INDEX_12 = 12;
	public static final int ATTRS_133_INDEX_47 = 47;
	public static final int ATTRS_020_INDEX_24 = 24;
	public static final int ATTRS_030_INDEX_13 = 13;
	public static final int ATTRS_078_INDEX_5 = 5;
	public static final int ATTRS_099_INDEX_1 = 1;
	public static final int ATTRS_102_INDEX_32 = 32;
	/**
	 * ATTRS_131[14] is 2130969785. This is the highest ATTRS_131 constant, one below the last
	 * slot, 15.
	 */
	public static final int ATTRS_131_INDEX_14 = 14;
	public static final int ATTRS_133_INDEX_48 = 48;
	public static final int ATTRS_020_INDEX_25 = 25;
	public static final int ATTRS_030_INDEX_14 = 14;
	public static final int ATTRS_078_INDEX_6 = 6;
	public static final int ATTRS_099_INDEX_2 = 2;
	public static final int ATTRS_102_INDEX_33 = 33;
	public static final int ATTRS_133_INDEX_49 = 49;
	public static final int ATTRS_020_INDEX_26 = 26;
	public static final int ATTRS_030_INDEX_15 = 15;
	public static final int ATTRS_078_INDEX_7 = 7;
	public static final int ATTRS_099_INDEX_3 = 3;
	public static final int ATTRS_102_INDEX_34 = 34;
	/**
	 * ATTRS_132 has a single element, 2130969835, so 0 is its only valid position.
	 */
	public static final int ATTRS_132_INDEX_0 = 0;
	public static final int ATTRS_133_INDEX_50 = 50;
	public static final int ATTRS_030_INDEX_16 = 16;
	public static final int ATTRS_074_INDEX_0 = 0;
	public static final int ATTRS_078_INDEX_8 = 8;
	public static final int ATTRS_099_INDEX_4 = 4;
	public static final int ATTRS_102_INDEX_35 = 35;
	public static final int ATTRS_133_INDEX_51 = 51;
	public static final int ATTRS_030_INDEX_17 = 17;
	public static final int ATTRS_074_INDEX_1 = 1;
	public static final int ATTRS_078_INDEX_9 = 9;
	/**
	 * ATTRS_133[0] is 16842766. The first seven elements of that array are below 16843100, and
	 * position 7 onward starts at 2130968710.
	 */
	public static final int ATTRS_133_INDEX_0 = 0;
	public static final int ATTRS_133_INDEX_52 = 52;
	public static final int ATTRS_030_INDEX_18 = 18;
	public static final int ATTRS_074_INDEX_2 = 2;
	public static final int ATTRS_100_INDEX_0 = 0;
	public static final int ATTRS_133_INDEX_1 = 1;
	public static final int ATTRS_133_INDEX_53 = 53;
	/**
	 * ATTRS_023 has five elements, and its constants cover only positions 0 to 2. Position 0 holds
	 * 16843072, and the uncovered slots 3 and 4 hold 2130969630 and 2130969638.
	 */
	public static final int ATTRS_023_INDEX_0 = 0;
	public static final int ATTRS_030_INDEX_19 = 19;
	public static final int ATTRS_074_INDEX_3 = 3;
	public static final int ATTRS_100_INDEX_1 = 1;
	public static final int ATTRS_133_INDEX_2 = 2;
	public static final int ATTRS_133_INDEX_54 = 54;
	/**
	 * ATTRS_011 has nine elements, and its constants 0 to 8 cover every slot. ATTRS_011[3] is
	 * 2130969047, the same id that makes up all of ATTRS_047.
	 */
	public static final int ATTRS_011_INDEX_0 = 0;
	public static final int ATTRS_023_INDEX_1 = 1;
	public static final int ATTRS_030_INDEX_20 = 20;
	public static final int ATTRS_049_INDEX_0 = 0;
	public static final int ATTRS_074_INDEX_4 = 4;
	public static final int ATTRS_080_INDEX_0 = 0;
	public static final int ATTRS_100_INDEX_2 = 2;
	public static final int ATTRS_133_INDEX_3 = 3;
	public static final int ATTRS_133_INDEX_55 = 55;
	public static final int ATTRS_011_INDEX_1 = 1;
	public static final int ATTRS_023_INDEX_2 = 2;
	public static final int ATTRS_030_INDEX_21 = 21;
	public static final int ATTRS_049_INDEX_1 = 1;
	public static final int ATTRS_074_INDEX_5 = 5;
	public static final int ATTRS_080_INDEX_1 = 1;
	public static final int ATTRS_100_INDEX_3 = 3;
	/**
	 * ATTRS_129 has three elements, 16842754, 16842994 and 16843087, and its constants 0 to 2
	 * cover them all.
	 */
	public static final int ATTRS_129_INDEX_0 = 0;
	public static final int ATTRS_133_INDEX_4 = 4;
	public static final int ATTRS_133_INDEX_56 = 56;
	public static final int ATTRS_011_INDEX_2 = 2;
	public static final int ATTRS_030_INDEX_22 = 22;
	public static final int ATTRS_074_INDEX_6 = 6;
	public static final int ATTRS_080_INDEX_2 = 2;
	public static final int ATTRS_100_INDEX_4 = 4;
	public static final int ATTRS_129_INDEX_1 = 1;
	public static final int ATTRS_133_INDEX_5 = 5;
	public static final int ATTRS_133_INDEX_57 = 57;
	public static final int ATTRS_011_INDEX_3 = 3;
	public static final int ATTRS_024_INDEX_0 = 0;
	public static final int ATTRS_030_INDEX_23 = 23;
	public static final int ATTRS_050_INDEX_0 = 0;
	public static final int ATTRS_080_INDEX_3 = 3;
	public static final int ATTRS_100_INDEX_5 = 5;
	/**
	 * ATTRS_108 holds one id, 2130969416, which is also ATTRS_034[1]. The two arrays are separate
	 * objects, so each is read through its own constant.
	 */
	public static final int ATTRS_108_INDEX_0 = 0;
	public static final int ATTRS_129_INDEX_2 = 2;
	public static final int ATTRS_133_INDEX_6 = 6;
	public static final int ATTRS_133_INDEX_58 = 58;
	public static final int ATTRS_011_INDEX_4 = 4;
	public static final int ATTRS_024_INDEX_1 = 1;
	public static final int ATTRS_030_INDEX_24 = 24;
	public static final int ATTRS_050_INDEX_1 = 1;
	public static final int ATTRS_075_INDEX_0 = 0;
	public static final int ATTRS_080_INDEX_4 = 4;
	public static final int ATTRS_100_INDEX_6 = 6;
	public static final int ATTRS_133_INDEX_7 = 7;
	public static final int ATTRS_133_INDEX_59 = 59;
	public static final int ATTRS_011_INDEX_5 = 5;
	public static final int ATTRS_024_INDEX_2 = 2;
	public static final int ATTRS_030_INDEX_25 = 25;
	public static final int ATTRS_050_INDEX_2 = 2;
	public static final int ATTRS_075_INDEX_1 = 1;
	/**
	 * ATTRS_080 has eleven elements, with constants for every position except 5. ATTRS_080[6] is
	 * 2130968759. The skipped slot 5 holds 2130968738, which is also ATTRS_083[0].
	 */
	public static final int ATTRS_080_INDEX_6 = 6;
	public static final int ATTRS_100_INDEX_7 = 7;
	/**
	 * ATTRS_130 has 27 elements, and its constants run without a gap from 0 to 26. ATTRS_130[0] is
	 * 2130969752.
	 */
	public static final int ATTRS_130_INDEX_0 = 0;
	public static final int ATTRS_133_INDEX_8 = 8;
	public static final int ATTRS_133_INDEX_60 = 60;
	public static final int ATTRS_011_INDEX_6 = 6;
	public static final int ATTRS_024_INDEX_3 = 3;
	public static final int ATTRS_030_INDEX_26 = 26;
	public static final int ATTRS_050_INDEX_3 = 3;
	public static final int ATTRS_075_INDEX_2 = 2;
	public static final int ATTRS_080_INDEX_7 = 7;
	public static final int ATTRS_100_INDEX_8 = 8;
	public static final int ATTRS_130_INDEX_1 = 1;
	public static final int ATTRS_133_INDEX_9 = 9;
	public static final int ATTRS_133_INDEX_61 = 61;
	public static final int ATTRS_011_INDEX_7 = 7;
	public static final int ATTRS_024_INDEX_4 = 4;
	public static final int ATTRS_030_INDEX_27 = 27;
	public static final int ATTRS_050_INDEX_4 = 4;
	public static final int ATTRS_075_INDEX_3 = 3;
	public static final int ATTRS_080_INDEX_8 = 8;
	public static final int ATTRS_100_INDEX_9 = 9;
	/**
	 * ATTRS_111 has twelve elements, but only position 0, which reads 16842948, is given a
	 * constant.
	 */
	public static final int ATTRS_111_INDEX_0 = 0;
	public static final int ATTRS_130_INDEX_2 = 2;
	public static final int ATTRS_133_INDEX_10 = 10;
	/**
	 * After ATTRS_133_INDEX_61, the next constant for this array is 64. Positions 62 and 63 hold
	 * 2130969630 and 2130969638. ATTRS_133[64] is 2130969708.
	 */
	public static final int ATTRS_133_INDEX_64 = 64;
	public static final int ATTRS_011_INDEX_8 = 8;
	public static final int ATTRS_024_INDEX_5 = 5;
	public static final int ATTRS_030_INDEX_28 = 28;
	public static final int ATTRS_050_INDEX_5 = 5;
	public static final int ATTRS_075_INDEX_4 = 4;
	public static final int ATTRS_080_INDEX_9 = 9;
	public static final int ATTRS_100_INDEX_10 = 10;
	public static final int ATTRS_130_INDEX_3 = 3;
	public static final int ATTRS_133_INDEX_11 = 11;
	public static final int ATTRS_133_INDEX_65 = 65;
	public static final int ATTRS_024_INDEX_6 = 6;
	public static final int ATTRS_030_INDEX_29 = 29;
	public static final int ATTRS_050_INDEX_6 = 6;
	public static final int ATTRS_075_INDEX_5 = 5;
	public static final int ATTRS_080_INDEX_10 = 10;
	public static final int ATTRS_100_INDEX_11 = 11;
	/**
	 * ATTRS_112 has a single element, 2130969240, so index 0 is its only valid position.
	 */
	public static final int ATTRS_112_INDEX_0 = 0;
	public static final int ATTRS_130_INDEX_4 = 4;
	public static final int ATTRS_133_INDEX_12 = 12;
	public static final int ATTRS_133_INDEX_66 = 66;
	public static final int ATTRS_024_INDEX_7 = 7;
	public static final int ATTRS_030_INDEX_30 = 30;
	public static final int ATTRS_050_INDEX_7 = 7;
	public static final int ATTRS_075_INDEX_6 = 6;
	public static final int ATTRS_100_INDEX_12 = 12;
	public static final int ATTRS_130_INDEX_5 = 5;
	public static final int ATTRS_133_INDEX_13 = 13;
	public static final int ATTRS_133_INDEX_67 = 67;
	public static final int ATTRS_013_INDEX_0 = 0;
	public static final int ATTRS_024_INDEX_8 = 8;
	public static final int ATTRS_030_INDEX_31 = 31;
	public static final int ATTRS_050_INDEX_8 = 8;
	public static final int ATTRS_075_INDEX_7 = 7;
	public static final int ATTRS_100_INDEX_13 = 13;
	/**
	 * ATTRS_113 has a single element, 2130968694, so index 0 is its only valid position.
	 */
	public static final int ATTRS_113_INDEX_0 = 0;
	public static final int ATTRS_130_INDEX_6 = 6;
	public static final int ATTRS_133_INDEX_14 = 14;
	public static final int ATTRS_133_INDEX_68 = 68;
	public static final int ATTRS_013_INDEX_1 = 1;
	public static final int ATTRS_024_INDEX_9 = 9;
	public static final int ATTRS_030_INDEX_32 = 32;
	public static final int ATTRS_050_INDEX_9 = 9;
	public static final int ATTRS_075_INDEX_8 = 8;
	public static final int ATTRS_100_INDEX_14 = 14;
	public static final int ATTRS_130_INDEX_7 = 7;
	public static final int ATTRS_133_INDEX_15 = 15;
	public static final int ATTRS_133_INDEX_69 = 69;
	public static final int ATTRS_013_INDEX_2 = 2;
	public static final int ATTRS_024_INDEX_10 = 10;
	public static final int ATTRS_030_INDEX_33 = 33;
	public static final int ATTRS_050_INDEX_10 = 10;
	public static final int ATTRS_075_INDEX_9 = 9;
	/**
	 * ATTRS_083 is {2130968738, 2130969940}. Both ids also occur in ATTRS_080, at positions 5 and
	 * 10, so matching an id between the two arrays means a different index in each.
	 */
	public static final int ATTRS_083_INDEX_0 = 0;
	public static final int ATTRS_100_INDEX_15 = 15;
	public static final int ATTRS_130_INDEX_8 = 8;
	public static final int ATTRS_133_INDEX_16 = 16;
	public static final int ATTRS_133_INDEX_70 = 70;
	public static final int ATTRS_024_INDEX_11 = 11;
	public static final int ATTRS_030_INDEX_34 = 34;
	public static final int ATTRS_050_INDEX_11 = 11;
	public static final int ATTRS_075_INDEX_10 = 10;
	public static final int ATTRS_083_INDEX_1 = 1;
	public static final int ATTRS_130_INDEX_9 = 9;
	public static final int ATTRS_133_INDEX_17 = 17;
	/**
	 * The last INDEX constant. Everything after it is an array.
	 */
	public static final int ATTRS_133_INDEX_71 = 71;
	/**
	 * Each array is a public static final reference. Final stops the field from being pointed at
	 * another array, but it does not stop its elements from being overwritten. Any write into an
	 * element is seen by every other reader in the program, because all of them share this one
	 * object.
	 */
	public static final int[] ATTRS_001 = new int[] {2130968654, 2130968661, 2130968662, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968991, 2130969014, 2130969015, 2130969047, 2130969187, 2130969195, 2130969203, 2130969204, 2130969208, 2130969227, 2130969255, 2130969380, 2130969512, 2130969568, 2130969576, 2130969577, 2130969737, 2130969741, 2130969879, 2130969893};
	/**
	 * ATTRS_002 holds only 16842931. That id is also position 0 of ATTRS_044, ATTRS_069 and
	 * ATTRS_102.
	 */
	public static final int[] ATTRS_002 = new int[] {16842931};
	public static final int[] ATTRS_003 = new int[] {16843071};
	/**
	 * Has length zero. A loop over it runs no times, and reading any index, including 0, throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int[] ATTRS_004 = new int[] {};
	public static final int[] ATTRS_005 = new int[] {2130968654, 2130968661, 2130968823, 2130969187, 2130969741, 2130969893};
	public static final int[] ATTRS_006 = new int[] {2130969077, 2130969239};
	public static final int[] ATTRS_007 = new int[] {16842994, 2130968731, 2130968734, 2130969369, 2130969370, 2130969508, 2130969673, 2130969685};
	/**
	 * Holds the same six ids in the same order as ATTRS_124, but the two are separate array
	 * objects. Arrays.equals reports them equal while == does not, and writing into one leaves the
	 * other unchanged.
	 */
	public static final int[] ATTRS_008 = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	public static final int[] ATTRS_009 = new int[] {16842960, 16843161};
	public static final int[] ATTRS_010 = new int[] {16843161, 16843849, 16843850, 16843851};
	public static final int[] ATTRS_011 = new int[] {16842964, 16843919, 16844096, 2130969047, 2130969078, 2130969358, 2130969359, 2130969360, 2130969726};
	public static final int[] ATTRS_012 = new int[] {2130969717, 2130969718, 2130969722, 2130969723};
	public static final int[] ATTRS_013 = new int[] {2130969354, 2130969355, 2130969356};
	/**
	 * Also empty, like ATTRS_004. The two are distinct objects created by separate new
	 * expressions, so comparing them with == gives false.
	 */
	public static final int[] ATTRS_014 = new int[] {};
	public static final int[] ATTRS_015 = new int[] {16843033, 2130969705, 2130969876, 2130969877};
	public static final int[] ATTRS_016 = new int[] {16843074, 2130969870, 2130969871, 2130969872};
	public static final int[] ATTRS_017 = new int[] {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
	public static final int[] ATTRS_018 = new int[] {16842804, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130969027, 2130969028, 2130969029, 2130969030, 2130969032, 2130969033, 2130969034, 2130969035, 2130969051, 2130969112, 2130969149, 2130969159, 2130969283, 2130969362, 2130969785, 2130969840};
	/**
	 * The longest array shown here. No INDEX constant in this class names ATTRS_019, so any
	 * position read from it is not recorded here.
	 */
	public static final int[] ATTRS_019 = new int[] {16842839, 16842926, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968617, 2130968621, 2130968622, 2130968623, 2130968624, 2130968644, 2130968703, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968736, 2130968737, 2130968765, 2130968776, 2130968836, 2130968837, 2130968838, 2130968840, 2130968841, 2130968842, 2130968843, 2130968868, 2130968870, 2130968892, 2130968927, 2130969009, 2130969010, 2130969011, 2130969017, 2130969022, 2130969040, 2130969041, 2130969044, 2130969045, 2130969046, 2130969203, 2130969221, 2130969365, 2130969366, 2130969367, 2130969368, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969543, 2130969544, 2130969545, 2130969567, 2130969569, 2130969584, 2130969587, 2130969588, 2130969589, 2130969619, 2130969620, 2130969621, 2130969622, 2130969697, 2130969698, 2130969750, 2130969808, 2130969810, 2130969811, 2130969812, 2130969814, 2130969815, 2130969816, 2130969817, 2130969828, 2130969829, 2130969898, 2130969899, 2130969901, 2130969902, 2130969948, 2130969963, 2130969964, 2130969965, 2130969966, 2130969967, 2130969968, 2130969969, 2130969970, 2130969971, 2130969972};
	public static final int[] ATTRS_020 = new int[] {2130968642, 2130968655, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130969205, 2130969206, 2130969282, 2130969438, 2130969442, 2130969518, 2130969520, 2130969945, 2130969946};
	public static final int[] ATTRS_021 = new int[] {16843065, 2130969192, 2130969228, 2130969237, 2130969452, 2130969663, 2130969665, 2130969911, 2130969914, 2130969921};
	public static final int[] ATTRS_022 = new int[] {2130968620, 2130968663, 2130969047, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969196, 2130969448, 2130969511, 2130969531, 2130969533, 2130969534, 2130969599};
	public static final int[] ATTRS_023 = new int[] {16843072, 2130968902, 2130969249, 2130969630, 2130969638};
	/**
	 * Its values rise from left to right. Inserting an id in its ascending place would shift every
	 * later position by one, so ATTRS_024_INDEX_k constants from that point on would each need
	 * k+1.
	 */
	public static final int[] ATTRS_024 = new int[] {16843039, 16843040, 16843840, 2130968663, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968695, 2130968696, 2130968697, 2130968698, 2130969167, 2130969385, 2130969386, 2130969387, 2130969531, 2130969533, 2130969534, 2130969538, 2130969630, 2130969638, 2130969662};
	public static final int[] ATTRS_025 = new int[] {2130968625};
	public static final int[] ATTRS_026 = new int[] {2130969583, 2130969661};
	public static final int[] ATTRS_027 = new int[] {16843071, 16843072, 2130968740, 2130968741, 2130968742, 2130968744, 2130968745, 2130968746, 2130968918, 2130968919, 2130968921, 2130968922, 2130968924};
	public static final int[] ATTRS_028 = new int[] {2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758};
	public static final int[] ATTRS_029 = new int[] {16843016, 2130968762, 2130968763, 2130968764};
	/**
	 * Has 42 elements, and its values rise from left to right. Its constants cover every position
	 * except 2 and 38.
	 */
	public static final int[] ATTRS_030 = new int[] {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968768, 2130968769, 2130968773, 2130968774, 2130968777, 2130968778, 2130968779, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968792, 2130968793, 2130968794, 2130968796, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130969065, 2130969193, 2130969209, 2130969213, 2130969603, 2130969630, 2130969638, 2130969669, 2130969830, 2130969845};
	public static final int[] ATTRS_031 = new int[] {2130968767, 2130968788, 2130968789, 2130968790, 2130969627, 2130969686, 2130969687};
	public static final int[] ATTRS_032 = new int[] {2130969229, 2130969232, 2130969236};
	public static final int[] ATTRS_033 = new int[] {2130968812, 2130968815};
	public static final int[] ATTRS_034 = new int[] {2130968813, 2130969416, 2130969628};
	public static final int[] ATTRS_035 = new int[] {2130968827, 2130968828, 2130968829, 2130968925, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969095, 2130969161, 2130969441, 2130969610, 2130969612, 2130969727, 2130969879, 2130969881, 2130969882, 2130969889, 2130969892, 2130969897};
	public static final int[] ATTRS_036 = new int[] {2130969292, 2130969293};
	public static final int[] ATTRS_037 = new int[] {16843173, 16843551, 16844359, 2130968626, 2130969278};
	public static final int[] ATTRS_038 = new int[] {16843015, 2130968728, 2130968738, 2130968739};
	/**
	 * ATTRS_039, ATTRS_040 and ATTRS_042 share long runs of the same ids, but the runs start at
	 * different offsets. So a position in one cannot be carried over to another.
	 */
	public static final int[] ATTRS_039 = new int[] {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968629, 2130968633, 2130968684, 2130968685, 2130968686, 2130968761, 2130968907, 2130968908, 2130969026, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969180, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969352, 2130969357, 2130969502, 2130969503, 2130969551, 2130969558, 2130969565, 2130969578, 2130969579, 2130969580, 2130969924, 2130969926, 2130969928, 2130969953};
	public static final int[] ATTRS_040 = new int[] {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968684, 2130968685, 2130968686, 2130968761, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968904, 2130968907, 2130968908, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969180, 2130969286, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969352, 2130969353, 2130969357};
	public static final int[] ATTRS_041 = new int[] {2130968910, 2130969562};
	public static final int[] ATTRS_042 = new int[] {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968629, 2130968633, 2130968684, 2130968685, 2130968686, 2130968761, 2130968903, 2130968907, 2130968908, 2130969008, 2130969026, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969180, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969336, 2130969337, 2130969338, 2130969339, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969352, 2130969357, 2130969502, 2130969503, 2130969551, 2130969558, 2130969565, 2130969580, 2130969715, 2130969926, 2130969928};
	public static final int[] ATTRS_043 = new int[] {2130969277, 2130969725};
	public static final int[] ATTRS_044 = new int[] {16842931, 2130969289, 2130969290, 2130969291, 2130969340, 2130969350, 2130969351};
	public static final int[] ATTRS_045 = new int[] {2130968641, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968992, 2130968993, 2130968994, 2130969450};
	public static final int[] ATTRS_046 = new int[] {2130968639, 2130968640, 2130968682, 2130968835, 2130969031, 2130969166, 2130969696, 2130969851};
	/**
	 * A single-element array holding 2130969047. The same id sits at position 3 of ATTRS_011, 4 of
	 * ATTRS_050, 9 of ATTRS_075 and 8 of ATTRS_102.
	 */
	public static final int[] ATTRS_047 = new int[] {2130969047};
	public static final int[] ATTRS_048 = new int[] {2130968826, 2130969047, 2130969088, 2130969089, 2130969193, 2130969669, 2130969678};
	/**
	 * ATTRS_049 starts with 2130968687, the only element of ATTRS_051. Its constants 0 and 1 cover
	 * both of its slots.
	 */
	public static final int[] ATTRS_049 = new int[] {2130968687, 2130968688};
	/**
	 * Has 17 elements, with constants for positions 0 to 12, 15 and 16. ATTRS_050[15] is
	 * 2130969669, and ATTRS_050[16] is 2130969938.
	 */
	public static final int[] ATTRS_050 = new int[] {16842766, 2130968663, 2130968664, 2130968702, 2130969047, 2130969065, 2130969103, 2130969104, 2130969193, 2130969207, 2130969440, 2130969574, 2130969603, 2130969630, 2130969638, 2130969669, 2130969938};
	public static final int[] ATTRS_051 = new int[] {2130968687};
	public static final int[] ATTRS_052 = new int[] {2130969266, 2130969363};
	public static final int[] ATTRS_053 = new int[] {2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156};
	public static final int[] ATTRS_054 = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130969148, 2130969158, 2130969159, 2130969160, 2130969934};
	public static final int[] ATTRS_055 = new int[] {16843017, 16843264, 2130969163};
	public static final int[] ATTRS_056 = new int[] {16842755, 16842960, 16842961};
	public static final int[] ATTRS_057 = new int[] {16842755, 16842961};
	public static final int[] ATTRS_058 = new int[] {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
	public static final int[] ATTRS_059 = new int[] {16843173, 16844052};
	public static final int[] ATTRS_060 = new int[] {2130968628, 2130968699, 2130968721, 2130968926, 2130968980, 2130969222, 2130969223, 2130969224, 2130969225, 2130969529, 2130969605, 2130969606, 2130969607, 2130969956};
	public static final int[] ATTRS_061 = new int[] {2130969385, 2130969386, 2130969387, 2130969531, 2130969533, 2130969534, 2130969536, 2130969538};
	public static final int[] ATTRS_062 = new int[] {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968984, 2130969165, 2130969502, 2130969504, 2130969924, 2130969926, 2130969928};
	public static final int[] ATTRS_063 = new int[] {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968984, 2130969165, 2130969502, 2130969504, 2130969926, 2130969928, 2130969958, 2130969959, 2130969960, 2130969961, 2130969962};
	public static final int[] ATTRS_064 = new int[] {2130968984, 2130969026, 2130969165, 2130969275, 2130969504, 2130969551, 2130969553, 2130969554, 2130969555, 2130969556, 2130969688, 2130969926};
	public static final int[] ATTRS_065 = new int[] {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968984, 2130969165, 2130969502, 2130969504, 2130969926, 2130969928, 2130969957, 2130969958, 2130969959, 2130969960, 2130969961};
	public static final int[] ATTRS_066 = new int[] {2130969165, 2130969504, 2130969505, 2130969506, 2130969521, 2130969523, 2130969524, 2130969930, 2130969931, 2130969932, 2130969950, 2130969951, 2130969952};
	public static final int[] ATTRS_067 = new int[] {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968684, 2130968685, 2130968686, 2130968761, 2130968907, 2130968908, 2130969180, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969352, 2130969357, 2130969439, 2130969444, 2130969451, 2130969455};
	public static final int[] ATTRS_068 = new int[] {16842927, 16842948, 16843046, 16843047, 16843048, 2130969015, 2130969020, 2130969446, 2130969666};
	public static final int[] ATTRS_069 = new int[] {16842931, 16842996, 16842997, 16843137};
	public static final int[] ATTRS_070 = new int[] {2130969226, 2130969230, 2130969920};
	public static final int[] ATTRS_071 = new int[] {16843436, 16843437};
	public static final int[] ATTRS_072 = new int[] {2130968656, 2130968657, 2130968658, 2130968659, 2130968663};
	public static final int[] ATTRS_073 = new int[] {2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393};
	public static final int[] ATTRS_074 = new int[] {16843296, 16843916, 2130969039, 2130969681, 2130969682, 2130969683, 2130969684};
	/**
	 * Has 22 elements, and its values rise from left to right. Its constants cover 0 to 16 and 19
	 * to 21.
	 */
	public static final int[] ATTRS_075 = new int[] {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968663, 2130968664, 2130968936, 2130969047, 2130969208, 2130969210, 2130969211, 2130969212, 2130969214, 2130969215, 2130969603, 2130969630, 2130969638, 2130969728, 2130969729, 2130969896};
	public static final int[] ATTRS_076 = new int[] {16842766, 2130968766, 2130969627, 2130969687};
	public static final int[] ATTRS_077 = new int[] {16843277, 2130968663, 2130968995, 2130968996, 2130968997, 2130968998, 2130969517, 2130969586, 2130969973, 2130969974, 2130969975};
	public static final int[] ATTRS_078 = new int[] {16843191, 16843192, 16843193, 16843194, 2130969247, 2130969259, 2130969260, 2130969267, 2130969268, 2130969273};
	public static final int[] ATTRS_079 = new int[] {16843237, 2130968743, 2130968768, 2130968770, 2130968771, 2130968772, 2130968773, 2130969603, 2130969630, 2130969638, 2130969719, 2130969728, 2130969729};
	public static final int[] ATTRS_080 = new int[] {16843015, 2130968728, 2130968730, 2130968732, 2130968733, 2130968738, 2130968759, 2130968775, 2130969066, 2130969073, 2130969940};
	public static final int[] ATTRS_081 = new int[] {2130969720, 2130969721};
	public static final int[] ATTRS_082 = new int[] {2130969016, 2130969018, 2130969019, 2130969021, 2130969284};
	public static final int[] ATTRS_083 = new int[] {2130968738, 2130969940};
	/**
	 * Its constants ATTRS_084_INDEX_0 and ATTRS_084_INDEX_1 cover both slots.
	 */
	public static final int[] ATTRS_084 = new int[] {2130969630, 2130969638};
	public static final int[] ATTRS_085 = new int[] {2130969855, 2130969856, 2130969857, 2130969858, 2130969915, 2130969916, 2130969917};
	public static final int[] ATTRS_086 = new int[] {16843958, 16844159, 2130969362};
	public static final int[] ATTRS_087 = new int[] {16842804, 16844159, 2130969362};
	public static final int[] ATTRS_088 = new int[] {2130968663, 2130968814, 2130969276};
	public static final int[] ATTRS_089 = new int[] {2130969381, 2130969383, 2130969511, 2130969738, 2130969880};
	public static final int[] ATTRS_090 = new int[] {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
	public static final int[] ATTRS_091 = new int[] {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968593, 2130968613, 2130968615, 2130968627, 2130968911, 2130969214, 2130969215, 2130969519, 2130969664, 2130969904};
	public static final int[] ATTRS_092 = new int[] {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969573, 2130969731};
	public static final int[] ATTRS_093 = new int[] {2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461};
	public static final int[] ATTRS_094 = new int[] {2130968629, 2130968633, 2130969026, 2130969501, 2130969503, 2130969551, 2130969578, 2130969579, 2130969580, 2130969926};
	public static final int[] ATTRS_095 = new int[] {2130969522, 2130969525};
	public static final int[] ATTRS_096 = new int[] {2130968637, 2130968981, 2130969286, 2130969462, 2130969502, 2130969670};
	public static final int[] ATTRS_097 = new int[] {2130969000, 2130969287};
	public static final int[] ATTRS_098 = new int[] {2130969782, 2130969783, 2130969784};
	public static final int[] ATTRS_099 = new int[] {16843093, 16843097, 16843173, 2130969384, 2130969630};
	public static final int[] ATTRS_100 = new int[] {2130968616, 2130968663, 2130969047, 2130969245, 2130969246, 2130969251, 2130969252, 2130969256, 2130969257, 2130969258, 2130969270, 2130969271, 2130969272, 2130969273, 2130969281, 2130969447};
	public static final int[] ATTRS_101 = new int[] {2130969186, 2130969254, 2130969449, 2130969531, 2130969536, 2130969538, 2130969630, 2130969638};
	/**
	 * Has 36 elements. Its constants cover 1 to 28 and 31 to 35, so positions 0, 29 and 30 have no
	 * name here.
	 */
	public static final int[] ATTRS_102 = new int[] {16842931, 16842964, 16842973, 16843039, 2130968705, 2130969018, 2130969019, 2130969037, 2130969047, 2130969186, 2130969246, 2130969248, 2130969250, 2130969251, 2130969252, 2130969253, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969269, 2130969271, 2130969273, 2130969274, 2130969447, 2130969630, 2130969638, 2130969732, 2130969733, 2130969734, 2130969735, 2130969905};
	public static final int[] ATTRS_103 = new int[] {2130968811, 2130969781};
	public static final int[] ATTRS_104 = new int[] {2130968643, 2130969023, 2130969024, 2130969025, 2130969361, 2130969435, 2130969443, 2130969507, 2130969515, 2130969527, 2130969604, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969906, 2130969907, 2130969908};
	public static final int[] ATTRS_105 = new int[] {16843126, 16843465, 2130969528};
	public static final int[] ATTRS_106 = new int[] {2130969716};
	public static final int[] ATTRS_107 = new int[] {16842972, 16843551, 2130969328, 2130969502, 2130969953};
	public static final int[] ATTRS_108 = new int[] {2130969416};
	public static final int[] ATTRS_109 = new int[] {2130969453, 2130969944};
	public static final int[] ATTRS_110 = new int[] {2130969530, 2130969537};
	public static final int[] ATTRS_111 = new int[] {16842948, 16842987, 16842993, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969288, 2130969601, 2130969695, 2130969706};
	public static final int[] ATTRS_112 = new int[] {2130969240};
	public static final int[] ATTRS_113 = new int[] {2130968694};
	public static final int[] ATTRS_114 = new int[] {16842804, 16843087, 16843088, 2130968663, 2130969001, 2130969003, 2130969047, 2130969162, 2130969194, 2130969511, 2130969728, 2130969729, 2130969878};
	public static final int[] ATTRS_115 = new int[] {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968630, 2130968631, 2130968646, 2130968653, 2130968663, 2130968816, 2130968901, 2130969002, 2130969168, 2130969186, 2130969194, 2130969216, 2130969285, 2130969581, 2130969582, 2130969616, 2130969617, 2130969618, 2130969736, 2130969745, 2130969939, 2130969954};
	/**
	 * Has ten elements, each reachable through ATTRS_116_INDEX_0 to ATTRS_116_INDEX_9.
	 */
	public static final int[] ATTRS_116 = new int[] {2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941};
	public static final int[] ATTRS_117 = new int[] {2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130969630, 2130969638, 2130969728, 2130969729};
	/**
	 * Has eight elements. Only positions 2 to 6 have constants.
	 */
	public static final int[] ATTRS_118 = new int[] {16843039, 16843040, 16843840, 2130968663, 2130968689, 2130968930, 2130969630, 2130969638};
	public static final int[] ATTRS_119 = new int[] {16842766, 16842788, 16843078, 16843486, 16843487, 2130969181, 2130969182, 2130969279, 2130969280, 2130969454, 2130969852, 2130969853, 2130969854, 2130969859, 2130969860, 2130969861, 2130969865, 2130969866, 2130969867, 2130969868, 2130969869, 2130969873, 2130969874, 2130969875, 2130969911, 2130969912, 2130969913, 2130969918, 2130969919, 2130969920};
	public static final int[] ATTRS_120 = new int[] {2130969691, 2130969692, 2130969693};
	public static final int[] ATTRS_121 = new int[] {16843039, 2130968614, 2130968634, 2130968660, 2130968663, 2130968664, 2130969047, 2130969436, 2130969630, 2130969638};
	public static final int[] ATTRS_122 = new int[] {16842930, 16843126, 16843131, 16843362, 2130969568};
	public static final int[] ATTRS_123 = new int[] {16842960, 2130968909};
	/**
	 * Same contents as ATTRS_008, but it is a separate object.
	 */
	public static final int[] ATTRS_124 = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	public static final int[] ATTRS_125 = new int[] {16843161};
	public static final int[] ATTRS_126 = new int[] {2130969004};
	public static final int[] ATTRS_127 = new int[] {16843044, 16843045, 16843074, 2130969672, 2130969699, 2130969748, 2130969749, 2130969751, 2130969862, 2130969863, 2130969864, 2130969910, 2130969922, 2130969923};
	public static final int[] ATTRS_128 = new int[] {2130969940};
	public static final int[] ATTRS_129 = new int[] {16842754, 16842994, 16843087};
	/**
	 * Has 27 elements, all reachable by constant. ATTRS_130[26] is the last one, 2130969780.
	 */
	public static final int[] ATTRS_130 = new int[] {2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772, 2130969773, 2130969775, 2130969776, 2130969778, 2130969779, 2130969780};
	/**
	 * Has 16 elements. The first twelve are below 16844200, and the last four start at 2130969149.
	 */
	public static final int[] ATTRS_131 = new int[] {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969149, 2130969159, 2130969785, 2130969840};
	public static final int[] ATTRS_132 = new int[] {2130969835};
	/**
	 * Has 74 elements, the most of any array that has INDEX constants here. Its values rise from
	 * left to right.
	 */
	public static final int[] ATTRS_133 = new int[] {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968982, 2130968983, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969074, 2130969075, 2130969079, 2130969188, 2130969189, 2130969190, 2130969191, 2130969199, 2130969200, 2130969201, 2130969202, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969559, 2130969560, 2130969561, 2130969570, 2130969571, 2130969572, 2130969630, 2130969638, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969742, 2130969743, 2130969744};
	public static final int[] ATTRS_134 = new int[] {16842804, 2130969063, 2130969064};
	public static final int[] ATTRS_135 = new int[] {16842927, 16843072, 2130968729, 2130968824, 2130968825, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130969380, 2130969382, 2130969437, 2130969447, 2130969509, 2130969510, 2130969568, 2130969737, 2130969739, 2130969740, 2130969879, 2130969883, 2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969890, 2130969891};
	public static final int[] ATTRS_136 = new int[] {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968663, 2130969668};
	public static final int[] ATTRS_137 = new int[] {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969924};
	public static final int[] ATTRS_138 = new int[] {16842960, 2130968652, 2130968905, 2130968906, 2130969042, 2130969287, 2130969499, 2130969551, 2130969707, 2130969925, 2130969927};
	public static final int[] ATTRS_139 = new int[] {2130968909, 2130969595, 2130969596, 2130969597, 2130969598};
	public static final int[] ATTRS_140 = new int[] {16842752, 16842970, 2130969532, 2130969535, 2130969850};
	public static final int[] ATTRS_141 = new int[] {16842964, 2130968663, 2130968664};
	public static final int[] ATTRS_142 = new int[] {16842948};
	/**
	 * The last array. No INDEX constants are declared for it.
	 */
	public static final int[] ATTRS_143 = new int[] {16842960, 16842994, 16842995};
}
