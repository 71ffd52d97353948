/*
 * Declares two sets of static data and no behavior: int constants slotIndex001 to slotIndex288,
 * whose values run from 0 to 64, and int arrays attrIdTable001 to attrIdTable132 holding ids in
 * two magnitude bands, one just under 16.85 million and one just over 2.13 billion. No code here
 * ties a constant to a table; the class comment calls the constants positions inside the tables,
 * so a reader picks a table and indexes it with a slot value. The constants are compile-time
 * constants copied into each class that uses them, while the arrays are created once, when the
 * class is initialized. Every table lists its values in strictly ascending order, so any
 * small-band values come before the large-band ones.
 */
package app.resources;

/**
 * Attribute id tables for styled resources and the indices of attributes within them.
 */
public final class ResourceIds {
	/**
	 * Each slotIndex constant is a final int initialized from a literal, which makes it a Java
	 * constant variable: javac copies the value into every class that reads it. Changing a number
	 * here therefore has no effect on already compiled users until they are recompiled as well.
	 * The order of the constants does not follow one table; several rising runs are interleaved,
	 * for example 23, 24, 25, 26, 27 at slotIndex001, 006, 011, 017 and 022.
	 */
	static public final int slotIndex001 = 23;
	/**
	 * Values repeat freely, and 0 alone occurs many times, so a value by itself never identifies
	 * which table it belongs with. Index 0 is valid for every table except attrIdTable004, which
	 * is empty; reading that one even at 0 throws ArrayIndexOutOfBoundsException.
	 */
	static public final int slotIndex002 = 0;
	static public final int slotIndex003 = 2;
	static public final int slotIndex004 = 10;
	/**
	 * Starts a second interleaved run, 46, 47, 48, 49 at slotIndex005, 010, 016 and 021, which
	 * goes on through 54 at slotIndex048 and then jumps to 57 at slotIndex054.
	 */
	static public final int slotIndex005 = 46;
	static public final int slotIndex006 = 24;
	static public final int slotIndex007 = 1;
	static public final int slotIndex008 = 0;
	static public final int slotIndex009 = 12;
	static public final int slotIndex010 = 47;
	static public final int slotIndex011 = 25;
	static public final int slotIndex012 = 0;
	static public final int slotIndex013 = 2;
	static public final int slotIndex014 = 1;
	static public final int slotIndex015 = 14;
	static public final int slotIndex016 = 48;
	static public final int slotIndex017 = 26;
	static public final int slotIndex018 = 1;
	static public final int slotIndex019 = 3;
	static public final int slotIndex020 = 2;
	static public final int slotIndex021 = 49;
	static public final int slotIndex022 = 27;
	static public final int slotIndex023 = 4;
	static public final int slotIndex024 = 3;
	static public final int slotIndex025 = 0;
	static public final int slotIndex026 = 50;
	static public final int slotIndex027 = 28;
	static public final int slotIndex028 = 6;
	static public final int slotIndex029 = 4;
	static public final int slotIndex030 = 51;
	static public final int slotIndex031 = 29;
	static public final int slotIndex032 = 7;
	static public final int slotIndex033 = 5;
	/**
	 * Starts the longest rising run among the constants: 0 here, 1 at slotIndex040, 2 at
	 * slotIndex047, 3 at slotIndex053, and so on roughly every five to seven constants until 45 at
	 * slotIndex288.
	 */
	static public final int slotIndex034 = 0;
	static public final int slotIndex035 = 52;
	static public final int slotIndex036 = 30;
	static public final int slotIndex037 = 0;
	static public final int slotIndex038 = 8;
	static public final int slotIndex039 = 6;
	static public final int slotIndex040 = 1;
	static public final int slotIndex041 = 53;
	static public final int slotIndex042 = 0;
	static public final int slotIndex043 = 31;
	static public final int slotIndex044 = 1;
	static public final int slotIndex045 = 9;
	static public final int slotIndex046 = 7;
	static public final int slotIndex047 = 2;
	static public final int slotIndex048 = 54;
	static public final int slotIndex049 = 1;
	static public final int slotIndex050 = 32;
	static public final int slotIndex051 = 2;
	static public final int slotIndex052 = 8;
	static public final int slotIndex053 = 3;
	static public final int slotIndex054 = 57;
	static public final int slotIndex055 = 2;
	static public final int slotIndex056 = 33;
	static public final int slotIndex057 = 0;
	static public final int slotIndex058 = 9;
	static public final int slotIndex059 = 4;
	static public final int slotIndex060 = 58;
	static public final int slotIndex061 = 3;
	static public final int slotIndex062 = 34;
	static public final int slotIndex063 = 1;
	static public final int slotIndex064 = 5;
	static public final int slotIndex065 = 59;
	static public final int slotIndex066 = 4;
	static public final int slotIndex067 = 35;
	static public final int slotIndex068 = 2;
	static public final int slotIndex069 = 0;
	static public final int slotIndex070 = 6;
	static public final int slotIndex071 = 60;
	static public final int slotIndex072 = 5;
	static public final int slotIndex073 = 36;
	static public final int slotIndex074 = 3;
	static public final int slotIndex075 = 1;
	static public final int slotIndex076 = 7;
	static public final int slotIndex077 = 61;
	static public final int slotIndex078 = 6;
	static public final int slotIndex079 = 37;
	static public final int slotIndex080 = 4;
	static public final int slotIndex081 = 0;
	static public final int slotIndex082 = 2;
	static public final int slotIndex083 = 8;
	static public final int slotIndex084 = 62;
	static public final int slotIndex085 = 7;
	static public final int slotIndex086 = 39;
	static public final int slotIndex087 = 5;
	static public final int slotIndex088 = 1;
	static public final int slotIndex089 = 3;
	static public final int slotIndex090 = 9;
	static public final int slotIndex091 = 63;
	static public final int slotIndex092 = 8;
	static public final int slotIndex093 = 40;
	static public final int slotIndex094 = 6;
	static public final int slotIndex095 = 2;
	static public final int slotIndex096 = 4;
	static public final int slotIndex097 = 10;
	/**
	 * 64 is the largest slot value. A table read at this index needs at least 65 entries;
	 * attrIdTable018 with 127 entries is long enough, while attrIdTable001 with 29 entries would
	 * throw ArrayIndexOutOfBoundsException.
	 */
	static public final int slotIndex098 = 64;
	static public final int slotIndex099 = 9;
	static public final int slotIndex100 = 41;
	static public final int slotIndex101 = 7;
	static public final int slotIndex102 = 3;
	static public final int slotIndex103 = 5;
	static public final int slotIndex104 = 11;
	static public final int slotIndex105 = 10;
	static public final int slotIndex106 = 8;
	static public final int slotIndex107 = 4;
	static public final int slotIndex108 = 6;
	static public final int slotIndex109 = 12;
	/**
	 * Several short runs restart from 0 around here, such as slotIndex110 and slotIndex112,
	 * interleaved with the long run that reaches 13 at slotIndex116, so neighbouring constants
	 * often hold unrelated small numbers.
	 */
	static public final int slotIndex110 = 0;
	static public final int slotIndex111 = 11;
	static public final int slotIndex112 = 0;
	static public final int slotIndex113 = 9;
	static public final int slotIndex114 = 5;
	static public final int slotIndex115 = 9;
	static public final int slotIndex116 = 13;
	static public final int slotIndex117 = 1;
	static public final int slotIndex118 = 12;
	static public final int slotIndex119 = 1;
	static public final int slotIndex120 = 6;
	static public final int slotIndex121 = 10;
	static public final int slotIndex122 = 14;
	static public final int slotIndex123 = 2;
	static public final int slotIndex124 = 13;
	static public final int slotIndex125 = 2;
	static public final int slotIndex126 = 0;
	static public final int slotIndex127 = 7;
	static public final int slotIndex128 = 15;
	static public final int slotIndex129 = 14;
	static public final int slotIndex130 = 3;
	static public final int slotIndex131 = 1;
	static public final int slotIndex132 = 8;
	static public final int slotIndex133 = 16;
	static public final int slotIndex134 = 15;
	static public final int slotIndex135 = 4;
	static public final int slotIndex136 = 2;
	static public final int slotIndex137 = 9;
	static public final int slotIndex138 = 17;
	static public final int slotIndex139 = 16;
	static public final int slotIndex140 = 5;
	static public final int slotIndex141 = 3;
	static public final int slotIndex142 = 10;
	static public final int slotIndex143 = 0;
	static public final int slotIndex144 = 18;
	static public final int slotIndex145 = 6;
	static public final int slotIndex146 = 4;
	static public final int slotIndex147 = 11;
	static public final int slotIndex148 = 1;
	static public final int slotIndex149 = 19;
	static public final int slotIndex150 = 5;
	static public final int slotIndex151 = 12;
	static public final int slotIndex152 = 2;
	static public final int slotIndex153 = 20;
	static public final int slotIndex154 = 3;
	static public final int slotIndex155 = 0;
	static public final int slotIndex156 = 6;
	static public final int slotIndex157 = 13;
	static public final int slotIndex158 = 3;
	static public final int slotIndex159 = 21;
	static public final int slotIndex160 = 0;
	static public final int slotIndex161 = 10;
	static public final int slotIndex162 = 14;
	static public final int slotIndex163 = 4;
	static public final int slotIndex164 = 22;
	static public final int slotIndex165 = 0;
	static public final int slotIndex166 = 1;
	static public final int slotIndex167 = 0;
	static public final int slotIndex168 = 11;
	static public final int slotIndex169 = 15;
	static public final int slotIndex170 = 5;
	static public final int slotIndex171 = 23;
	static public final int slotIndex172 = 1;
	static public final int slotIndex173 = 1;
	static public final int slotIndex174 = 16;
	static public final int slotIndex175 = 6;
	static public final int slotIndex176 = 24;
	static public final int slotIndex177 = 2;
	static public final int slotIndex178 = 0;
	static public final int slotIndex179 = 2;
	static public final int slotIndex180 = 0;
	static public final int slotIndex181 = 17;
	static public final int slotIndex182 = 7;
	static public final int slotIndex183 = 25;
	static public final int slotIndex184 = 3;
	static public final int slotIndex185 = 1;
	static public final int slotIndex186 = 3;
	static public final int slotIndex187 = 1;
	static public final int slotIndex188 = 18;
	static public final int slotIndex189 = 26;
	static public final int slotIndex190 = 4;
	static public final int slotIndex191 = 2;
	static public final int slotIndex192 = 4;
	static public final int slotIndex193 = 19;
	static public final int slotIndex194 = 27;
	static public final int slotIndex195 = 5;
	static public final int slotIndex196 = 5;
	static public final int slotIndex197 = 20;
	static public final int slotIndex198 = 28;
	static public final int slotIndex199 = 6;
	static public final int slotIndex200 = 6;
	static public final int slotIndex201 = 0;
	static public final int slotIndex202 = 23;
	static public final int slotIndex203 = 29;
	static public final int slotIndex204 = 7;
	static public final int slotIndex205 = 7;
	static public final int slotIndex206 = 1;
	static public final int slotIndex207 = 24;
	static public final int slotIndex208 = 30;
	static public final int slotIndex209 = 0;
	static public final int slotIndex210 = 8;
	static public final int slotIndex211 = 8;
	static public final int slotIndex212 = 31;
	static public final int slotIndex213 = 1;
	static public final int slotIndex214 = 9;
	static public final int slotIndex215 = 9;
	static public final int slotIndex216 = 0;
	static public final int slotIndex217 = 32;
	static public final int slotIndex218 = 2;
	static public final int slotIndex219 = 10;
	static public final int slotIndex220 = 10;
	static public final int slotIndex221 = 1;
	static public final int slotIndex222 = 33;
	static public final int slotIndex223 = 3;
	static public final int slotIndex224 = 11;
	static public final int slotIndex225 = 11;
	static public final int slotIndex226 = 34;
	static public final int slotIndex227 = 4;
	static public final int slotIndex228 = 12;
	static public final int slotIndex229 = 12;
	static public final int slotIndex230 = 0;
	static public final int slotIndex231 = 35;
	static public final int slotIndex232 = 5;
	static public final int slotIndex233 = 13;
	static public final int slotIndex234 = 13;
	static public final int slotIndex235 = 1;
	static public final int slotIndex236 = 0;
	static public final int slotIndex237 = 36;
	static public final int slotIndex238 = 6;
	static public final int slotIndex239 = 14;
	static public final int slotIndex240 = 14;
	static public final int slotIndex241 = 2;
	static public final int slotIndex242 = 0;
	static public final int slotIndex243 = 1;
	static public final int slotIndex244 = 37;
	static public final int slotIndex245 = 7;
	static public final int slotIndex246 = 15;
	static public final int slotIndex247 = 15;
	static public final int slotIndex248 = 2;
	static public final int slotIndex249 = 38;
	static public final int slotIndex250 = 16;
	static public final int slotIndex251 = 16;
	static public final int slotIndex252 = 0;
	static public final int slotIndex253 = 3;
	static public final int slotIndex254 = 39;
	static public final int slotIndex255 = 17;
	static public final int slotIndex256 = 19;
	static public final int slotIndex257 = 1;
	static public final int slotIndex258 = 4;
	static public final int slotIndex259 = 40;
	static public final int slotIndex260 = 0;
	static public final int slotIndex261 = 18;
	static public final int slotIndex262 = 20;
	static public final int slotIndex263 = 2;
	static public final int slotIndex264 = 5;
	static public final int slotIndex265 = 41;
	static public final int slotIndex266 = 1;
	static public final int slotIndex267 = 19;
	static public final int slotIndex268 = 0;
	static public final int slotIndex269 = 0;
	static public final int slotIndex270 = 6;
	static public final int slotIndex271 = 42;
	static public final int slotIndex272 = 2;
	static public final int slotIndex273 = 20;
	static public final int slotIndex274 = 1;
	static public final int slotIndex275 = 0;
	static public final int slotIndex276 = 7;
	static public final int slotIndex277 = 43;
	static public final int slotIndex278 = 21;
	static public final int slotIndex279 = 1;
	static public final int slotIndex280 = 0;
	static public final int slotIndex281 = 0;
	static public final int slotIndex282 = 8;
	static public final int slotIndex283 = 44;
	static public final int slotIndex284 = 22;
	static public final int slotIndex285 = 2;
	static public final int slotIndex286 = 1;
	static public final int slotIndex287 = 9;
	/**
	 * Ends the long run that began at slotIndex034 with 0: the values 0 through 45 appear once
	 * each along it, which spans 46 consecutive positions.
	 */
	static public final int slotIndex288 = 45;

	/**
	 * The array fields are final references, so each name always points at the array created here
	 * during class initialization. This table has 29 entries, all in the large band, so valid
	 * indices are 0 to 28. Its run 2130968826 to 2130968831 and the values 2130969196, 2130969348,
	 * 2130969494 and 2130969605 recur in attrIdTable124.
	 */
	public static final int[] attrIdTable001 = new int[] { 2130968645, 2130968652, 2130968653, 2130968826,
			2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130968870, 2130968892, 2130968893, 2130968922,
			2130969017, 2130969024, 2130969032, 2130969033, 2130969037, 2130969056, 2130969075, 2130969196, 2130969291,
			2130969348, 2130969355, 2130969356, 2130969494, 2130969498, 2130969605, 2130969617 };

	/**
	 * One-element table: only index 0 is valid. The same value is also the first entry of
	 * attrIdTable040 and attrIdTable062, but each array is a separate object.
	 */
	public static final int[] attrIdTable002 = new int[] { 16842931 };

	/**
	 * One-element table whose single value also appears in attrIdTable025, attrIdTable035,
	 * attrIdTable036, attrIdTable038, attrIdTable122 and attrIdTable125.
	 */
	public static final int[] attrIdTable003 = new int[] { 16843071 };

	/**
	 * Zero-length table: a loop over it runs no times and any index access throws
	 * ArrayIndexOutOfBoundsException, so code reading it by a slot value must never reach this
	 * array.
	 */
	public static final int[] attrIdTable004 = new int[] {};

	/**
	 * Six large-band entries; its first two values and its last value also appear as the first two
	 * and the last entries of attrIdTable001.
	 */
	public static final int[] attrIdTable005 = new int[] { 2130968645, 2130968652, 2130968785, 2130969017,
			2130969498, 2130969617 };

	public static final int[] attrIdTable006 = new int[] { 2130968945, 2130969062 };

	/**
	 * One small-band entry first, then seven large-band entries, giving eight entries and valid
	 * indices 0 to 7.
	 */
	public static final int[] attrIdTable007 = new int[] { 16842994, 2130968708, 2130968709, 2130969185,
			2130969186, 2130969286, 2130969445, 2130969451 };

	/**
	 * Six small-band entries holding exactly the same values, in the same order, as
	 * attrIdTable113. They are still two distinct arrays, so == between them is false while
	 * Arrays.equals is true, and a write to one element leaves the other unchanged.
	 */
	public static final int[] attrIdTable008 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532,
			16843533 };

	/**
	 * Its second value is the first entry of attrIdTable010 and the only entry of attrIdTable114.
	 */
	public static final int[] attrIdTable009 = new int[] { 16842960, 16843161 };

	public static final int[] attrIdTable010 = new int[] { 16843161, 16843849, 16843850, 16843851 };

	/**
	 * Eight entries, three small-band then five large-band; the value 2130968922 here occurs in
	 * many other tables as well, including attrIdTable001 and attrIdTable045.
	 */
	public static final int[] attrIdTable011 = new int[] { 16842964, 16843919, 16844096, 2130968922, 2130968946,
			2130969175, 2130969176, 2130969486 };

	/**
	 * Four large-band values with one gap in the sequence, between 2130969481 and 2130969483.
	 */
	public static final int[] attrIdTable012 = new int[] { 2130969480, 2130969481, 2130969483, 2130969484 };

	public static final int[] attrIdTable013 = new int[] { 2130969171, 2130969172, 2130969173 };

	public static final int[] attrIdTable014 = new int[] { 16843033, 2130969470, 2130969603, 2130969604 };

	public static final int[] attrIdTable015 = new int[] { 16843074, 2130969598, 2130969599, 2130969600 };

	/**
	 * Seven entries, all in the small band; it has no large-band values.
	 */
	public static final int[] attrIdTable016 = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120,
			16843666, 16843667 };

	/**
	 * 21 entries: one small-band value, then 20 large-band values. Its last four values,
	 * 2130968994, 2130969003, 2130969540 and 2130969574, are also the last four of attrIdTable120.
	 */
	public static final int[] attrIdTable017 = new int[] { 16842804, 2130968638, 2130968639, 2130968640,
			2130968641, 2130968642, 2130968905, 2130968906, 2130968907, 2130968908, 2130968910, 2130968911, 2130968912,
			2130968913, 2130968972, 2130968994, 2130969003, 2130969100, 2130969178, 2130969540, 2130969574 };

	/**
	 * The longest table, with 127 entries: two small-band values followed by 125 large-band
	 * values, so index 126 is the last valid one. Long stretches are consecutive, such as
	 * 2130968579 to 2130968591, but there are gaps, for example between 2130969184 and 2130969187,
	 * so an entry's position cannot be computed from its value.
	 */
	public static final int[] attrIdTable018 = new int[] { 16842839, 16842926, 2130968579, 2130968580, 2130968581,
			2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590,
			2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
			2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
			2130968610, 2130968611, 2130968615, 2130968618, 2130968619, 2130968620, 2130968621, 2130968637, 2130968682,
			2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968711, 2130968712, 2130968734, 2130968743,
			2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968807, 2130968808,
			2130968815, 2130968841, 2130968889, 2130968890, 2130968891, 2130968895, 2130968900, 2130968916, 2130968917,
			2130968919, 2130968920, 2130968921, 2130969032, 2130969050, 2130969181, 2130969182, 2130969183, 2130969184,
			2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195,
			2130969317, 2130969318, 2130969319, 2130969347, 2130969349, 2130969364, 2130969366, 2130969367, 2130969368,
			2130969405, 2130969406, 2130969407, 2130969408, 2130969462, 2130969463, 2130969506, 2130969551, 2130969553,
			2130969554, 2130969555, 2130969557, 2130969558, 2130969559, 2130969560, 2130969568, 2130969569, 2130969619,
			2130969620, 2130969621, 2130969622, 2130969675, 2130969689, 2130969690, 2130969691, 2130969692, 2130969693,
			2130969694, 2130969695, 2130969696, 2130969697, 2130969698 };

	/**
	 * Twelve large-band entries, valid indices 0 to 11.
	 */
	public static final int[] attrIdTable019 = new int[] { 2130968646, 2130968656, 2130968657, 2130968659,
			2130968660, 2130968661, 2130969034, 2130969035, 2130969234, 2130969298, 2130969673, 2130969674 };

	public static final int[] attrIdTable020 = new int[] { 16843065, 2130969022, 2130969057, 2130969246,
			2130969438, 2130969440, 2130969630, 2130969633, 2130969635 };

	/**
	 * Twelve large-band entries; its last three values, 2130969310, 2130969312 and 2130969313,
	 * also appear in attrIdTable023 and attrIdTable054, which add 2130969316.
	 */
	public static final int[] attrIdTable021 = new int[] { 2130968654, 2130968922, 2130968959, 2130968960,
			2130968961, 2130968962, 2130968963, 2130969025, 2130969290, 2130969310, 2130969312, 2130969313 };

	public static final int[] attrIdTable022 = new int[] { 16843072, 2130969070 };

	/**
	 * 18 entries, two small-band then 16 large-band. It ends with the pair 2130969412 and
	 * 2130969415, which is also the whole of attrIdTable076.
	 */
	public static final int[] attrIdTable023 = new int[] { 16843039, 16843840, 2130968654, 2130968669, 2130968670,
			2130968671, 2130968672, 2130968673, 2130968675, 2130968676, 2130968677, 2130969009, 2130969310, 2130969312,
			2130969313, 2130969316, 2130969412, 2130969415 };

	public static final int[] attrIdTable024 = new int[] { 2130968622 };

	/**
	 * 13 entries, two small-band then eleven large-band. Its first value is the only entry of
	 * attrIdTable003.
	 */
	public static final int[] attrIdTable025 = new int[] { 16843071, 16843072, 2130968715, 2130968716, 2130968717,
			2130968719, 2130968720, 2130968721, 2130968832, 2130968833, 2130968835, 2130968836, 2130968838 };

	/**
	 * 42 entries: seven small-band values then 35 large-band values, valid indices 0 to 41. The
	 * pair 2130969412 and 2130969415 appears here too, just before the last three values.
	 */
	public static final int[] attrIdTable026 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039,
			16843087, 16843237, 2130968737, 2130968738, 2130968741, 2130968742, 2130968744, 2130968745, 2130968746,
			2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968759, 2130968760,
			2130968761, 2130968763, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784,
			2130968935, 2130969023, 2130969038, 2130969042, 2130969383, 2130969412, 2130969415, 2130969442, 2130969570,
			2130969579 };

	/**
	 * Seven large-band entries; 2130969409 and 2130969453 recur in attrIdTable069.
	 */
	public static final int[] attrIdTable027 = new int[] { 2130968736, 2130968755, 2130968756, 2130968757,
			2130969409, 2130969452, 2130969453 };

	public static final int[] attrIdTable028 = new int[] { 2130969058, 2130969060, 2130969061 };

	public static final int[] attrIdTable029 = new int[] { 2130968774, 2130968777 };

	/**
	 * Three entries; the first is 2130968775 and the middle one is the only entry of
	 * attrIdTable099.
	 */
	public static final int[] attrIdTable030 = new int[] { 2130968775, 2130969224, 2130969410 };

	/**
	 * 22 large-band entries, including a consecutive stretch from 2130968948 to 2130968955.
	 */
	public static final int[] attrIdTable031 = new int[] { 2130968789, 2130968790, 2130968791, 2130968839,
			2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968958,
			2130969005, 2130969237, 2130969395, 2130969397, 2130969487, 2130969605, 2130969607, 2130969608, 2130969618 };

	public static final int[] attrIdTable032 = new int[] { 2130969109, 2130969110 };

	public static final int[] attrIdTable033 = new int[] { 16843173, 16843551, 2130968623 };

	public static final int[] attrIdTable034 = new int[] { 16843015, 2130968706, 2130968713, 2130968714 };

	/**
	 * 123 entries: 27 small-band values followed by 96 large-band values. Its first value is the
	 * only entry of attrIdTable131. The long large-band stretch starting at 2130969111 also
	 * appears, with small differences, in attrIdTable036, attrIdTable038 and attrIdTable060, so
	 * entries at the same index in these tables need not hold the same value.
	 */
	public static final int[] attrIdTable035 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997,
			16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552,
			16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
			16843770, 16843840, 2130968626, 2130968627, 2130968664, 2130968665, 2130968666, 2130968733, 2130968821,
			2130968822, 2130968904, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980,
			2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968988, 2130968989, 2130968990,
			2130968991, 2130968992, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117,
			2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126,
			2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135,
			2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144,
			2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153,
			2130969154, 2130969155, 2130969156, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163,
			2130969164, 2130969165, 2130969166, 2130969169, 2130969174, 2130969280, 2130969281, 2130969325, 2130969332,
			2130969340, 2130969358, 2130969359, 2130969360, 2130969638, 2130969640, 2130969642, 2130969680 };

	/**
	 * Shares most of its large-band values with attrIdTable035, but it starts with a different set
	 * of small-band values. Positions therefore shift between the two tables, and an index valid
	 * for one does not address the same value in the other.
	 */
	public static final int[] attrIdTable036 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968,
			16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039,
			16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092,
			2130968664, 2130968665, 2130968666, 2130968733, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771,
			2130968818, 2130968821, 2130968822, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979,
			2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968988, 2130968989,
			2130968990, 2130968991, 2130968992, 2130969103, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115,
			2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124,
			2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133,
			2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142,
			2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151,
			2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969158, 2130969159, 2130969160, 2130969161,
			2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969169, 2130969170, 2130969174 };

	public static final int[] attrIdTable037 = new int[] { 2130968824, 2130969336 };

	/**
	 * Differs from attrIdTable035 in several places: it has 16843189 and 16843190, and it lacks
	 * for example 2130969129 and 2130969152. An index that works for one of these tables can
	 * therefore point at a different id in the other.
	 */
	public static final int[] attrIdTable038 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997,
			16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190,
			16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
			16843701, 16843702, 16843770, 16843840, 2130968626, 2130968627, 2130968664, 2130968665, 2130968666,
			2130968733, 2130968817, 2130968821, 2130968822, 2130968887, 2130968904, 2130968974, 2130968975, 2130968976,
			2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985,
			2130968986, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130969111, 2130969112, 2130969113,
			2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122,
			2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969130, 2130969131, 2130969132,
			2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141,
			2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150,
			2130969151, 2130969153, 2130969154, 2130969155, 2130969156, 2130969158, 2130969159, 2130969160, 2130969161,
			2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969169, 2130969174, 2130969280, 2130969281,
			2130969325, 2130969332, 2130969340, 2130969360, 2130969640, 2130969642 };

	public static final int[] attrIdTable039 = new int[] { 2130969096, 2130969485 };

	/**
	 * Seven entries; the first is the single value of attrIdTable002, followed by six large-band
	 * values.
	 */
	public static final int[] attrIdTable040 = new int[] { 16842931, 2130969106, 2130969107, 2130969108,
			2130969157, 2130969167, 2130969168 };

	/**
	 * Eleven large-band entries, with the consecutive stretch 2130968864 to 2130968869 broken
	 * before 2130968871.
	 */
	public static final int[] attrIdTable041 = new int[] { 2130968635, 2130968864, 2130968865, 2130968866,
			2130968867, 2130968868, 2130968869, 2130968871, 2130968872, 2130968873, 2130969243 };

	public static final int[] attrIdTable042 = new int[] { 2130968633, 2130968634, 2130968662, 2130968793,
			2130968909, 2130969008, 2130969461, 2130969586 };

	public static final int[] attrIdTable043 = new int[] { 2130968788, 2130968922, 2130968956, 2130969023,
			2130969442, 2130969449 };

	/**
	 * Two entries; the first alone forms attrIdTable046.
	 */
	public static final int[] attrIdTable044 = new int[] { 2130968667, 2130968668 };

	/**
	 * 17 entries, one small-band then 16 large-band, ending with the pair 2130969412, 2130969415
	 * followed by 2130969442 and 2130969667.
	 */
	public static final int[] attrIdTable045 = new int[] { 16842766, 2130968654, 2130968655, 2130968681,
			2130968922, 2130968935, 2130968964, 2130968965, 2130969023, 2130969036, 2130969236, 2130969354, 2130969383,
			2130969412, 2130969415, 2130969442, 2130969667 };

	/**
	 * One-element table holding the first entry of attrIdTable044.
	 */
	public static final int[] attrIdTable046 = new int[] { 2130968667 };

	public static final int[] attrIdTable047 = new int[] { 2130969086, 2130969179 };

	/**
	 * Seven consecutive large-band values, 2130968995 to 2130969001.
	 */
	public static final int[] attrIdTable048 = new int[] { 2130968995, 2130968996, 2130968997, 2130968998,
			2130968999, 2130969000, 2130969001 };

	/**
	 * Ten entries, five small-band then five large-band values.
	 */
	public static final int[] attrIdTable049 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144,
			2130968993, 2130969002, 2130969003, 2130969004, 2130969647 };

	public static final int[] attrIdTable050 = new int[] { 16843017, 16843264, 2130969006 };

	/**
	 * Twelve entries, all in the small band.
	 */
	public static final int[] attrIdTable051 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171,
			16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

	public static final int[] attrIdTable052 = new int[] { 16843173, 16844052 };

	/**
	 * 14 large-band entries, including the consecutive stretch 2130969051 to 2130969054.
	 */
	public static final int[] attrIdTable053 = new int[] { 2130968625, 2130968678, 2130968699, 2130968840,
			2130968861, 2130969051, 2130969052, 2130969053, 2130969054, 2130969308, 2130969385, 2130969386, 2130969388,
			2130969682 };

	public static final int[] attrIdTable054 = new int[] { 2130969310, 2130969312, 2130969313, 2130969316 };

	/**
	 * 19 entries, twelve small-band then seven large-band values; its first ten are a consecutive
	 * small-band stretch.
	 */
	public static final int[] attrIdTable055 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555,
			16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968863, 2130969007, 2130969280,
			2130969282, 2130969638, 2130969640, 2130969642 };

	/**
	 * 21 entries. Its first 16 values match the first 16 of attrIdTable058; this table then ends
	 * with 2130969684 to 2130969688, while attrIdTable058 ends with 2130969683 to 2130969687.
	 */
	public static final int[] attrIdTable056 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557,
			16843558, 16843559, 16843560, 16843770, 16843840, 2130968863, 2130969007, 2130969280, 2130969282,
			2130969640, 2130969642, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688 };

	public static final int[] attrIdTable057 = new int[] { 2130968863, 2130968904, 2130969007, 2130969094,
			2130969282, 2130969325, 2130969327, 2130969328, 2130969329, 2130969330, 2130969454, 2130969640 };

	/**
	 * 21 entries, the same length as attrIdTable056 but shifted by one value at the end. At index
	 * 16 this table holds 2130969683, while attrIdTable056 holds 2130969684.
	 */
	public static final int[] attrIdTable058 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557,
			16843558, 16843559, 16843560, 16843770, 16843840, 2130968863, 2130969007, 2130969280, 2130969282,
			2130969640, 2130969642, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687 };

	public static final int[] attrIdTable059 = new int[] { 2130969007, 2130969282, 2130969283, 2130969284,
			2130969300, 2130969302, 2130969303, 2130969644, 2130969645, 2130969646, 2130969677, 2130969678, 2130969679 };

	/**
	 * Nine small-band values lead, then the long large-band stretch also seen in attrIdTable035.
	 * This copy lacks 2130969145 and ends with four values found in none of those larger tables.
	 */
	public static final int[] attrIdTable060 = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000,
			16843001, 16843002, 16843701, 16843702, 2130968664, 2130968665, 2130968666, 2130968733, 2130968821,
			2130968822, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118,
			2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127,
			2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136,
			2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969146,
			2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155,
			2130969156, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165,
			2130969166, 2130969169, 2130969174, 2130969235, 2130969239, 2130969245, 2130969249 };

	public static final int[] attrIdTable061 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048,
			2130968893, 2130968898, 2130969240, 2130969441 };

	public static final int[] attrIdTable062 = new int[] { 16842931, 16842996, 16842997, 16843137 };

	public static final int[] attrIdTable063 = new int[] { 2130969055, 2130969059 };

	public static final int[] attrIdTable064 = new int[] { 16843436, 16843437 };

	/**
	 * Four consecutive large-band values, 2130968647 to 2130968650.
	 */
	public static final int[] attrIdTable065 = new int[] { 2130968647, 2130968648, 2130968649, 2130968650 };

	/**
	 * Six consecutive large-band values, 2130969199 to 2130969204.
	 */
	public static final int[] attrIdTable066 = new int[] { 2130969199, 2130969200, 2130969201, 2130969202,
			2130969203, 2130969204 };

	/**
	 * One-element table whose value also appears in attrIdTable105.
	 */
	public static final int[] attrIdTable067 = new int[] { 16843296 };

	/**
	 * 21 entries, six small-band then 15 large-band, again including the pair 2130969412,
	 * 2130969415.
	 */
	public static final int[] attrIdTable068 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194,
			16843237, 2130968654, 2130968655, 2130968849, 2130968922, 2130969037, 2130969039, 2130969040, 2130969041,
			2130969043, 2130969044, 2130969383, 2130969412, 2130969415, 2130969488, 2130969489 };

	public static final int[] attrIdTable069 = new int[] { 2130968735, 2130969409, 2130969453 };

	public static final int[] attrIdTable070 = new int[] { 16843277, 2130968876, 2130968877, 2130968878,
			2130968879, 2130969296, 2130969365, 2130969699, 2130969700, 2130969701 };

	public static final int[] attrIdTable071 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969068,
			2130969079, 2130969080, 2130969087, 2130969088, 2130969092 };

	public static final int[] attrIdTable072 = new int[] { 16843237, 2130968718, 2130968737, 2130968739,
			2130968740, 2130968741, 2130969383, 2130969412, 2130969415, 2130969482, 2130969488, 2130969489 };

	/**
	 * Holds exactly the same two values as attrIdTable075, but as a separate array; its second
	 * value is also the only entry of attrIdTable117.
	 */
	public static final int[] attrIdTable073 = new int[] { 2130968713, 2130969668 };

	public static final int[] attrIdTable074 = new int[] { 2130968894, 2130968896, 2130968897, 2130968899 };

	/**
	 * Same contents as attrIdTable073 but a distinct array object, so changing one element here
	 * does not affect that table.
	 */
	public static final int[] attrIdTable075 = new int[] { 2130968713, 2130969668 };

	/**
	 * The pair held here also appears inside attrIdTable023, attrIdTable026, attrIdTable045,
	 * attrIdTable068, attrIdTable072, attrIdTable093, attrIdTable107 and attrIdTable122.
	 */
	public static final int[] attrIdTable076 = new int[] { 2130969412, 2130969415 };

	/**
	 * Differs from attrIdTable078 only in its first value; both end with 16844159 and 2130969178.
	 */
	public static final int[] attrIdTable077 = new int[] { 16843958, 16844159, 2130969178 };

	public static final int[] attrIdTable078 = new int[] { 16842804, 16844159, 2130969178 };

	public static final int[] attrIdTable079 = new int[] { 2130968776, 2130969095 };

	public static final int[] attrIdTable080 = new int[] { 2130969290, 2130969495, 2130969606 };

	public static final int[] attrIdTable081 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231,
			16843232 };

	/**
	 * 23 entries, thirteen small-band then ten large-band, with valid indices 0 to 22.
	 */
	public static final int[] attrIdTable082 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156,
			16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612,
			2130968614, 2130968624, 2130968825, 2130969043, 2130969044, 2130969299, 2130969439, 2130969624 };

	public static final int[] attrIdTable083 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055,
			16843056, 16843057, 2130969353, 2130969490 };

	/**
	 * Six consecutive large-band values, 2130969250 to 2130969255.
	 */
	public static final int[] attrIdTable084 = new int[] { 2130969250, 2130969251, 2130969252, 2130969253,
			2130969254, 2130969255 };

	public static final int[] attrIdTable085 = new int[] { 2130968626, 2130968627, 2130968904, 2130969279,
			2130969281, 2130969325, 2130969358, 2130969359, 2130969360, 2130969640 };

	public static final int[] attrIdTable086 = new int[] { 2130969301, 2130969304 };

	public static final int[] attrIdTable087 = new int[] { 2130968630, 2130968862, 2130969103, 2130969257,
			2130969280, 2130969443 };

	public static final int[] attrIdTable088 = new int[] { 2130968880, 2130969104 };

	public static final int[] attrIdTable089 = new int[] { 2130969537, 2130969538, 2130969539 };

	public static final int[] attrIdTable090 = new int[] { 16843093, 16843097, 16843173, 2130969198, 2130969412 };

	/**
	 * 14 large-band entries. Several values, such as 2130969067, 2130969072, 2130969092 and
	 * 2130969241, also occur in attrIdTable093, at different positions.
	 */
	public static final int[] attrIdTable091 = new int[] { 2130968654, 2130968922, 2130969066, 2130969067,
			2130969072, 2130969073, 2130969076, 2130969077, 2130969078, 2130969090, 2130969091, 2130969092, 2130969099,
			2130969241 };

	public static final int[] attrIdTable092 = new int[] { 2130969016, 2130969242 };

	/**
	 * 25 entries: three small-band values then 22 large-band values, so the last valid index is
	 * 24.
	 */
	public static final int[] attrIdTable093 = new int[] { 16842964, 16842973, 16843039, 2130968922, 2130969016,
			2130969067, 2130969069, 2130969071, 2130969072, 2130969073, 2130969074, 2130969079, 2130969080, 2130969081,
			2130969082, 2130969083, 2130969084, 2130969085, 2130969089, 2130969092, 2130969241, 2130969412, 2130969415,
			2130969491, 2130969492 };

	public static final int[] attrIdTable094 = new int[] { 2130968773, 2130969535 };

	/**
	 * 19 large-band entries including the runs 2130969465 to 2130969469 and 2130969625 to
	 * 2130969627.
	 */
	public static final int[] attrIdTable095 = new int[] { 2130968636, 2130968901, 2130968902, 2130968903,
			2130969177, 2130969231, 2130969238, 2130969285, 2130969294, 2130969306, 2130969384, 2130969465, 2130969466,
			2130969467, 2130969468, 2130969469, 2130969625, 2130969626, 2130969627 };

	public static final int[] attrIdTable096 = new int[] { 16843126, 16843465, 2130969307 };

	public static final int[] attrIdTable097 = new int[] { 2130969479 };

	public static final int[] attrIdTable098 = new int[] { 16842972, 16843551, 2130969145, 2130969280,
			2130969680 };

	/**
	 * One-element table whose value is also the middle entry of attrIdTable030.
	 */
	public static final int[] attrIdTable099 = new int[] { 2130969224 };

	public static final int[] attrIdTable100 = new int[] { 2130969247, 2130969672 };

	public static final int[] attrIdTable101 = new int[] { 2130969309, 2130969315 };

	/**
	 * Twelve entries; its first value is the single entry of attrIdTable131, followed by two more
	 * small-band values and nine large-band ones.
	 */
	public static final int[] attrIdTable102 = new int[] { 16842948, 16842987, 16842993, 2130968966, 2130968967,
			2130968968, 2130968969, 2130968970, 2130969105, 2130969381, 2130969460, 2130969471 };

	public static final int[] attrIdTable103 = new int[] { 2130969063 };

	public static final int[] attrIdTable104 = new int[] { 2130968674 };

	public static final int[] attrIdTable105 = new int[] { 16842970, 16843039, 16843296, 16843364, 2130968778,
			2130968816, 2130968882, 2130969010, 2130969045, 2130969102, 2130969361, 2130969362, 2130969403, 2130969404,
			2130969493, 2130969502, 2130969681 };

	/**
	 * Ten large-band entries: 2130968844 to 2130968848, then 2130968850 to 2130968854, with no
	 * 2130968849.
	 */
	public static final int[] attrIdTable106 = new int[] { 2130968844, 2130968845, 2130968846, 2130968847,
			2130968848, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854 };

	/**
	 * Eleven entries, starting with 2130968832 to 2130968838; attrIdTable025 holds five of these
	 * seven.
	 */
	public static final int[] attrIdTable107 = new int[] { 2130968832, 2130968833, 2130968834, 2130968835,
			2130968836, 2130968837, 2130968838, 2130969412, 2130969415, 2130969488, 2130969489 };

	public static final int[] attrIdTable108 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487,
			2130969014, 2130969015, 2130969097, 2130969098, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591,
			2130969595, 2130969596, 2130969597, 2130969601, 2130969630, 2130969631, 2130969632, 2130969634 };

	public static final int[] attrIdTable109 = new int[] { 2130969456, 2130969457, 2130969458 };

	public static final int[] attrIdTable110 = new int[] { 16843039, 2130968613, 2130968628, 2130968651,
			2130968654, 2130968655, 2130968922, 2130969232 };

	public static final int[] attrIdTable111 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969348 };

	public static final int[] attrIdTable112 = new int[] { 16842960, 2130968823 };

	public static final int[] attrIdTable113 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532,
			16843533 };

	/**
	 * One-element table; the value also appears in attrIdTable009 and attrIdTable010.
	 */
	public static final int[] attrIdTable114 = new int[] { 16843161 };

	public static final int[] attrIdTable115 = new int[] { 2130968883 };

	public static final int[] attrIdTable116 = new int[] { 16843044, 16843045, 16843074, 2130969444, 2130969464,
			2130969504, 2130969505, 2130969507, 2130969592, 2130969593, 2130969594, 2130969629, 2130969636,
			2130969637 };

	public static final int[] attrIdTable117 = new int[] { 2130969668 };

	public static final int[] attrIdTable118 = new int[] { 16842754, 16842994, 16843087 };

	/**
	 * 26 large-band entries running from 2130969508 to 2130969534 with 2130969531 absent, so the
	 * entry at index 23 is 2130969532 rather than 2130969531.
	 */
	public static final int[] attrIdTable119 = new int[] { 2130969508, 2130969509, 2130969510, 2130969511,
			2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520,
			2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529,
			2130969530, 2130969532, 2130969533, 2130969534 };

	/**
	 * 16 entries, twelve small-band then four large-band values; the last four match the end of
	 * attrIdTable017.
	 */
	public static final int[] attrIdTable120 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906,
			16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968994, 2130969003, 2130969540,
			2130969574 };

	public static final int[] attrIdTable121 = new int[] { 2130969572 };

	/**
	 * Long table mixing five small-band values with many short consecutive large-band stretches;
	 * the pair 2130969412, 2130969415 sits near its end.
	 */
	public static final int[] attrIdTable122 = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088,
			2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695,
			2130968696, 2130968697, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968927,
			2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968937, 2130968938, 2130968939, 2130968940,
			2130968941, 2130968942, 2130968943, 2130968947, 2130969018, 2130969019, 2130969020, 2130969021, 2130969028,
			2130969029, 2130969030, 2130969031, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969333,
			2130969334, 2130969335, 2130969350, 2130969351, 2130969352, 2130969412, 2130969415, 2130969474, 2130969475,
			2130969476, 2130969477, 2130969478, 2130969499, 2130969500, 2130969501 };

	public static final int[] attrIdTable123 = new int[] { 16842804, 2130968933, 2130968934 };

	/**
	 * 30 entries: two small-band values then 28 large-band values, ending with 2130969609 to
	 * 2130969616.
	 */
	public static final int[] attrIdTable124 = new int[] { 16842927, 16843072, 2130968707, 2130968786, 2130968787,
			2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130969196, 2130969197, 2130969233,
			2130969241, 2130969288, 2130969289, 2130969348, 2130969494, 2130969496, 2130969497, 2130969605, 2130969609,
			2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616 };

	public static final int[] attrIdTable125 = new int[] { 16842804, 16842904, 16842965, 16842998, 16843071,
			16843072, 16843087, 2130968654 };

	public static final int[] attrIdTable126 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556,
			16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969638 };

	public static final int[] attrIdTable127 = new int[] { 16842960, 2130968643, 2130968819, 2130968820,
			2130968918, 2130969104, 2130969277, 2130969325, 2130969472, 2130969639, 2130969641 };

	public static final int[] attrIdTable128 = new int[] { 2130968823, 2130969374, 2130969375, 2130969376,
			2130969377 };

	public static final int[] attrIdTable129 = new int[] { 16842752, 16842970, 2130969311, 2130969314,
			2130969584 };

	public static final int[] attrIdTable130 = new int[] { 16842964, 2130968654, 2130968655 };

	/**
	 * One-element table; its value is the first entry of attrIdTable035, attrIdTable036,
	 * attrIdTable038, attrIdTable060 and attrIdTable102.
	 */
	public static final int[] attrIdTable131 = new int[] { 16842948 };

	/**
	 * The last table: three small-band values, so valid indices are 0 to 2.
	 */
	public static final int[] attrIdTable132 = new int[] { 16842960, 16842994, 16842995 };
}
