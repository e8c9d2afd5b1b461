/*
 * Holds the program's shared integer variables and static data tables in static arrays, and moves
 * them between built-in defaults, a scrambled key/value record in platform storage, and a
 * cloud-variable service. init must run first: loadArrays allocates global_intVolatile,
 * global_intPersistent and global_intCloud and fills the table arrays from two bundled files, then
 * the default setters fill the three int arrays and loadPersistentVariables overlays whatever the
 * stored record holds. savePersistentVariables writes the persistent and cloud slots back under
 * the same key names through serializeSimpleTable, and deserializeSimpleTable reverses that on
 * load; both drive one static generator state to produce their XOR stream. CloudVarNames ties each
 * global_intCloud index to a name, and the record key for a cloud slot is that name followed by
 * "@1".
 */
package LorlaTro.tools;

import LorlaTro.AbstractCanvas;

import com.norrolio.platform.Platform;
import com.norrolio.runtime.BasicSpriteListBase;
import com.norrolio.runtime.Data;
import com.norrolio.runtime.IntIntMap;
import com.norrolio.runtime.IntSpriteCollectionMap;
import com.norrolio.runtime.StringIntMap;
import com.norrolio.support.MemorySupport;

/**
 * Every member is static, so all callers share one copy of each array, map and sprite slot;
 * nothing here resets them except the explicit default and reset methods.
 */
public class Variables {


    /**
     * Decodes a byte record produced by serializeSimpleTable back into name/value pairs. Byte
     * order is the ByteBuffer default (big-endian) on both sides, so records written by
     * serializeSimpleTable read back unchanged. The method writes into the array it is given: from
     * index 12 on, the caller's bytes are left in their descrambled form after the call.
     */
    public static final StringIntMap deserializeSimpleTable(byte[] bytes) throws Exception {
        // The map is created before any check, so a null array or an unknown format version
        // returns an empty map rather than null, and callers such as loadPersistentVariables then
        // simply find no keys.
        StringIntMap map = new StringIntMap(MemorySupport.StringMemory);
        if (bytes != null) {
            java.nio.ByteBuffer buf1 = java.nio.ByteBuffer.wrap(bytes);
            // Only format version 1 is decoded; any other leading int skips the whole body and
            // returns the empty map. An array shorter than 4 bytes makes getInt throw
            // BufferUnderflowException, which leaves the method through its throws clause.
            if (buf1.getInt() == 1) {
                long seed;
                // The seed occupies bytes 4 to 11, right after the version int, and is stored
                // unscrambled so the reader can regenerate the exact stream the writer used.
                seed = buf1.getLong();
                // Resetting the shared state here is what lines the keystream up with byte 12; any
                // nextLcgByte call between this and the loop would shift every following byte and
                // garble the keys.
                lcgInit(seed);
                // XOR is its own inverse, so applying the same seeded stream that
                // serializeSimpleTable applied restores the original bytes. Example: with seed 1,
                // the first generated byte is 108 (0x6C), so a stored byte at index 12 of 0x6C
                // becomes 0x00 and 0x41 becomes 0x2D.
                for( int i = 12; i < bytes.length; i++)
                    bytes[i] ^= nextLcgByte();
                MemorySupport.release(buf1);
                // The new buffer covers only the descrambled body, from offset 12 for bytes.length
                // - 12 bytes, so the first readUTF starts at the first key and hasRemaining turns
                // false exactly at the end of the array.
                buf1 = java.nio.ByteBuffer.wrap(bytes, 12, bytes.length - 12);
                // Each pair is a UTF key followed by a 4-byte int, read in that order. A record
                // cut off inside a pair throws out of the method, so the caller gets no map at all
                // rather than the pairs read so far.
                while (buf1.hasRemaining())
                    map.put(com.norrolio.runtime.Data.readUTF(buf1), buf1.getInt());
                MemorySupport.release(buf1);
                buf1 = null;
            }
        }
        // On the normal path this map holds one entry per decoded pair.
        return map;
    }
    /**
     * Seeds the generator used by both serializeSimpleTable and deserializeSimpleTable; the stream
     * a run produces depends only on this seed and on how many nextLcgByte calls follow it.
     */
    private static final void lcgInit(long seed) {
        myLcgState = seed;
    }
    /**
     * Advances a 64-bit linear congruential generator and returns its top byte. The multiply and
     * add overflow and wrap modulo 2^64 as Java long arithmetic defines, which is the intended
     * modulus. The arithmetic shift by 56 followed by & 255 keeps bits 56 to 63 whatever the sign
     * of the state. Example: from seed 1 the new state is 7806831264735756412, hex
     * 0x6C576FAC43FD007C, so the returned byte is 0x6C, that is 108.
     */
    private static final byte nextLcgByte() {
        myLcgState = myLcgState * 6364136223846793005L + 1442695040888963407L;
        return (byte)((myLcgState >> 56) & 255);
    }
    /**
     * Only lcgInit and nextLcgByte touch this value; its contents between runs carry no meaning
     * because each run begins with lcgInit.
     */
    private static long myLcgState;
    /**
     * Builds a new map from cloud_initialValues while holding the lock on that map, the same lock
     * setInitialCloudVar takes, so a concurrent put does not run during the construction.
     */
    public static StringIntMap getInitialCloudVars() {
        synchronized (cloud_initialValues) {
            return new StringIntMap(cloud_initialValues);
        }
    }
    /**
     * Order matters: loadArrays allocates the three int arrays that every later step writes into,
     * the default setters then fill every slot, and loadPersistentVariables runs last so stored
     * values override those defaults. loadCloudVariables is not part of this sequence.
     */
    public static void init() {
        // Returns at once on a repeat call, leaving the arrays already allocated; the three
        // setters below then overwrite all of their current values with defaults again.
        loadArrays();
        initGlobalVariablesToDefault();
        initPersistentVariablesToDefault();
        defaultCloudVariables();
        loadPersistentVariables();
    }
    /**
     * Sets every one of the 102 slots of global_intVolatile, from index 101 down to 0; it
     * dereferences the array, so loadArrays must already have run or this throws
     * NullPointerException. None of these slots is stored by savePersistentVariables, so they
     * start from these values on every init.
     */
    public static final void initGlobalVariablesToDefault() {
        global_intVolatile[101] = 0;
        global_intVolatile[100] = 0;
        global_intVolatile[99] = 0;
        global_intVolatile[98] = 0;
        global_intVolatile[97] = 0;
        global_intVolatile[96] = 0;
        global_intVolatile[95] = 0;
        global_intVolatile[94] = 0;
        global_intVolatile[93] = 0;
        global_intVolatile[92] = 0;
        global_intVolatile[91] = 0;
        global_intVolatile[90] = 0;
        global_intVolatile[89] = 0;
        global_intVolatile[88] = 0;
        global_intVolatile[87] = 0;
        global_intVolatile[86] = 0;
        global_intVolatile[85] = 0;
        global_intVolatile[84] = 0;
        // Most slots default to 0. The non-zero ones are indices 83, 24, 20, 19, 17 and 6 at 2880,
        // index 13 at 8640, index 2 at 25920 and index 1 at 51840, which are 3, 9 and 18 times
        // 2880 respectively.
        global_intVolatile[83] = 2880;
        global_intVolatile[82] = 0;
        global_intVolatile[81] = 0;
        global_intVolatile[80] = 0;
        global_intVolatile[79] = 0;
        global_intVolatile[78] = 0;
        global_intVolatile[77] = 0;
        global_intVolatile[76] = 0;
        global_intVolatile[75] = 0;
        global_intVolatile[74] = 0;
        global_intVolatile[73] = 0;
        global_intVolatile[72] = 0;
        global_intVolatile[71] = 0;
        global_intVolatile[70] = 0;
        global_intVolatile[69] = 0;
        global_intVolatile[68] = 0;
        global_intVolatile[67] = 0;
        global_intVolatile[66] = 0;
        global_intVolatile[65] = 0;
        global_intVolatile[64] = 0;
        global_intVolatile[63] = 0;
        global_intVolatile[62] = 0;
        global_intVolatile[61] = 0;
        global_intVolatile[60] = 0;
        global_intVolatile[59] = 0;
        global_intVolatile[58] = 0;
        global_intVolatile[57] = 0;
        global_intVolatile[56] = 0;
        global_intVolatile[55] = 0;
        global_intVolatile[54] = 0;
        global_intVolatile[53] = 0;
        global_intVolatile[52] = 0;
        global_intVolatile[51] = 0;
        global_intVolatile[50] = 0;
        global_intVolatile[49] = 0;
        global_intVolatile[48] = 0;
        global_intVolatile[47] = 0;
        global_intVolatile[46] = 0;
        global_intVolatile[45] = 0;
        global_intVolatile[44] = 0;
        global_intVolatile[43] = 0;
        global_intVolatile[42] = 0;
        global_intVolatile[41] = 0;
        global_intVolatile[40] = 0;
        global_intVolatile[39] = 0;
        global_intVolatile[38] = 0;
        global_intVolatile[37] = 0;
        global_intVolatile[36] = 0;
        global_intVolatile[35] = 0;
        global_intVolatile[34] = 0;
        global_intVolatile[33] = 0;
        global_intVolatile[32] = 0;
        global_intVolatile[31] = 0;
        global_intVolatile[30] = 0;
        global_intVolatile[29] = 0;
        global_intVolatile[28] = 0;
        global_intVolatile[27] = 0;
        global_intVolatile[26] = 0;
        global_intVolatile[25] = 0;
        global_intVolatile[24] = 2880;
        global_intVolatile[23] = 0;
        global_intVolatile[22] = 0;
        global_intVolatile[21] = 0;
        global_intVolatile[20] = 2880;
        global_intVolatile[19] = 2880;
        global_intVolatile[18] = 0;
        global_intVolatile[17] = 2880;
        global_intVolatile[16] = 0;
        global_intVolatile[15] = 0;
        global_intVolatile[14] = 0;
        global_intVolatile[13] = 8640;
        global_intVolatile[12] = 0;
        global_intVolatile[11] = 0;
        global_intVolatile[10] = 0;
        global_intVolatile[9] = 0;
        global_intVolatile[8] = 0;
        global_intVolatile[7] = 0;
        global_intVolatile[6] = 2880;
        global_intVolatile[5] = 0;
        global_intVolatile[4] = 0;
        global_intVolatile[3] = 0;
        // Index 2 defaults to 25920 (9 × 2880) and index 1 to 51840 (18 × 2880); index 0 stays 0.
        global_intVolatile[2] = 25920;
        global_intVolatile[1] = 51840;
        global_intVolatile[0] = 0;
    }
    /**
     * Sets all 11 slots of global_intPersistent; like the volatile defaults it needs loadArrays to
     * have allocated the array first. resetPersistentVariables also calls it after deleting the
     * stored record.
     */
    public static void initPersistentVariablesToDefault() {
        global_intPersistent[10] = 0;
        global_intPersistent[9] = 0;
        global_intPersistent[8] = 0;
        // Index 7 defaults to 2880, and indices 5 and 4 both default to 144000; every other
        // persistent slot starts at 0.
        global_intPersistent[7] = 2880;
        global_intPersistent[6] = 0;
        global_intPersistent[5] = 144000;
        global_intPersistent[4] = 144000;
        global_intPersistent[3] = 0;
        global_intPersistent[2] = 0;
        global_intPersistent[1] = 0;
        global_intPersistent[0] = 0;
    }
    /**
     * Guard for loadArrays, set to true only after both data files have been read without an
     * exception, so a failed load leaves it false and a later call reallocates and reads
     * everything again.
     */
    public static boolean myArraysLoaded = false;
    /**
     * Sized for 35 entries, but only as many slots as the count at the start of levels.bin are
     * filled; any slots beyond that count stay null.
     */
    public static short[][] __arraylevelsShort = null;
    /**
     * Allocated with 102 slots inside loadArrays and null until then; never written to storage.
     */
    public static int[] global_intVolatile;
    /**
     * Allocated with 11 slots inside loadArrays; every slot is saved and restored through a key
     * ending in the long "$...@1" suffix.
     */
    public static int[] global_intPersistent;
    /**
     * Allocated with 118 slots inside loadArrays; index i holds the value whose name is
     * CloudVarNames[i].
     */
    public static int[] global_intCloud;
    /**
     * This and the five fields below are filled in turn from data.bin, one section per field, in
     * the order loadArrays reads them.
     */
    public static int[][] __arraydataInt = null;
    public static int[][][] __arraydataInt2D = null;
    public static int[][][][] __arraydataInt3D = null;
    public static short[][] __arraydataShort = null;
    public static short[][][] __arraydataShort2D = null;
    public static short[][][][] __arraydataShort3D = null;
    /**
     * Allocates every shared array, then decodes levels.bin into __arraylevelsShort and data.bin
     * into the six __arraydata fields. Each section of a file starts with a short count, followed
     * by that many arrays handed to the matching AbstractCanvas reader.
     */
    public final static void loadArrays() {
        if( myArraysLoaded )
            return;
        try {
            // Array sizes are fixed here; a section count in a file larger than its array's size
            // throws ArrayIndexOutOfBoundsException, which the catch turns into a
            // RuntimeException.
            __arraylevelsShort = new short[35][];
            __arraydataShort = new short[403][];
            __arraydataInt = new int[87][];
            __arraydataInt2D = new int[141][][];
            __arraydataInt3D = new int[3][][][];
            __arraydataShort2D = new short[3][][];
            __arraydataShort3D = new short[2][][][];
            // The three int variable arrays are allocated together with the tables, so calling any
            // default setter before the first loadArrays fails on a null array.
            global_intPersistent = new int[11];
            global_intVolatile = new int[102];
            global_intCloud = new int[118];
            // Both files are read fully into memory before parsing; a missing file or a storage
            // failure ends up in the catch below.
            byte[] bytes = Platform.getFactory().getStorage().readFileBytes("/data/levels.bin");
            java.nio.ByteBuffer buf1 = java.nio.ByteBuffer.wrap(bytes);
            byte[] bytes2 = Platform.getFactory().getStorage().readFileBytes("/data/data.bin");
            java.nio.ByteBuffer buf2 = java.nio.ByteBuffer.wrap(bytes2);
            // The count is a signed short, so a section can list at most 32767 arrays; a stored
            // value above that reads as negative and the loop runs zero times.
            short num = buf1.getShort();
            // Each reader call is made on the same buffer in sequence, so the arrays must appear
            // in the file in exactly the order of the slots they fill.
            for (int i = 0; i < num; ++i)
                __arraylevelsShort[i] = AbstractCanvas.getNextShortArray(buf1, __arraylevelsShort);
            // data.bin holds six sections back to back: short, int, int 2D, int 3D, short 2D,
            // short 3D. Reordering these loops without changing the file would feed each reader
            // the wrong section.
            num = buf2.getShort();
            for (int i = 0; i < num; ++i)
                __arraydataShort[i] = AbstractCanvas.getNextShortArray(buf2, __arraydataShort);
            num = buf2.getShort();
            for (int i = 0; i < num; ++i)
                __arraydataInt[i] = AbstractCanvas.getNextIntArray(buf2, __arraydataInt);
            num = buf2.getShort();
            for (int i = 0; i < num; ++i)
                __arraydataInt2D[i] = AbstractCanvas.getNextInt2DArray(buf2, __arraydataInt2D);
            num = buf2.getShort();
            for (int i = 0; i < num; ++i)
                __arraydataInt3D[i] = AbstractCanvas.getNextInt3DArray(buf2, __arraydataInt3D);
            num = buf2.getShort();
            for (int i = 0; i < num; ++i)
                __arraydataShort2D[i] = AbstractCanvas.getNextShort2DArray(buf2, __arraydataShort2D);
            num = buf2.getShort();
            for (int i = 0; i < num; ++i)
                __arraydataShort3D[i] = AbstractCanvas.getNextShort3DArray(buf2, __arraydataShort3D);

            // Releases the buffers and raw byte arrays once every section has been decoded; the
            // decoded arrays are kept in the static fields.
            MemorySupport.release(buf1);
            MemorySupport.release(bytes);
            MemorySupport.release(buf2);
            MemorySupport.release(bytes2);
        } catch (Exception e) {
            // Any failure while allocating, reading or parsing becomes a RuntimeException with no
            // message or cause, so the original exception type is not visible to callers.
            throw new RuntimeException();
        }
        // Reached only when every section was read without an exception.
        myArraysLoaded = true;
    }
    /**
     * Created once when the class initialises and never replaced, so every caller shares the same
     * map.
     */
    public static final IntSpriteCollectionMap instProperty = new IntSpriteCollectionMap(MemorySupport.IntMemory);
    /**
     * Packs a sprite's myUID and a property id into one int key: the id fills the low 10 bits and
     * the uid sits above them. Example: uid 3 and id 5 give (3 << 10) | 5 = 3072 + 5 = 3077. Ids
     * must stay within 0..1023, since a larger id sets bits that belong to the uid part.
     */
    public static int propertyKey(BasicSprite instance, int id) {
        return (instance.myUID << 10) | id;
    }
    /**
     * Shared by all callers like instProperty; created once and never replaced.
     */
    public static final IntIntMap numProperty = new IntIntMap(MemorySupport.IntMemory);
    public static BasicSprite groupElementSecond = null;
    public static BasicSprite groupElement = null;
    public static BasicSprite fatherSprite = null;
    public static BasicSprite firstSprite = null;
    public static BasicSprite secondSprite = null;
    public static BasicSpriteListBase groupElements = null;
    public static BasicSpriteListBase groupElementsSecond = null;
    /**
     * Deletes the stored record and puts the 11 persistent slots back to their defaults.
     * global_intCloud is left as it is, so the next savePersistentVariables writes the current
     * cloud values back into a fresh record.
     */
    public static void resetPersistentVariables() {
        // The record name must match the one used by loadPersistentVariables and
        // savePersistentVariables.
        Platform.getFactory().getStorage().removeProperty("PersistentVariablesRecord");
        initPersistentVariablesToDefault();
    }
    /**
     * Reads the stored record and copies each known key into its array slot. A key absent from the
     * record leaves that slot at whatever value it already holds, normally the default set just
     * before by init. Decoding finishes before any slot is assigned, so a record that fails to
     * decode leaves every slot unchanged.
     */
    public static void loadPersistentVariables() {
        StringIntMap map;
        try {
            // A null result means no record has been stored yet; that case is handled by the empty
            // map in the else branch.
            byte[] bytes = Platform.getFactory().getStorage().getProperty("PersistentVariablesRecord");
            if (bytes != null) {
                // An unknown format version also yields an empty map here, so no slot changes.
                map = Variables.deserializeSimpleTable(bytes);
                MemorySupport.release(bytes);
                bytes = null;
            } else
                map = new StringIntMap(MemorySupport.StringMemory);
            // Keys carrying the long "$...@1" suffix map to global_intPersistent, the rest to
            // global_intCloud; savePersistentVariables writes the same keys from the same indices,
            // and both lists must be changed together.
            if (map.containsKey("last_commercial_sec$c751598b-4faa-456a-aa79-0ee690251770@1"))
                global_intPersistent[10] = map.get("last_commercial_sec$c751598b-4faa-456a-aa79-0ee690251770@1");
            if (map.containsKey("last_commercial_hour$c751598b-4faa-456a-aa79-0ee690251770@1"))
                global_intPersistent[9] = map.get("last_commercial_hour$c751598b-4faa-456a-aa79-0ee690251770@1");
            // For each cloud key the name before "@1" equals CloudVarNames at the target index,
            // here interstitial_time_cap at index 117.
            if (map.containsKey("interstitial_time_cap@1"))
                global_intCloud[117] = map.get("interstitial_time_cap@1");
            if (map.containsKey("interstitial_probability@1"))
                global_intCloud[116] = map.get("interstitial_probability@1");
            if (map.containsKey("max_connection_time@1"))
                global_intCloud[115] = map.get("max_connection_time@1");
            if (map.containsKey("FREE_COINS_AB_TESTING@1"))
                global_intCloud[114] = map.get("FREE_COINS_AB_TESTING@1");
            if (map.containsKey("TUT_GET_READY_LVL_10_DONE@1"))
                global_intCloud[113] = map.get("TUT_GET_READY_LVL_10_DONE@1");
            if (map.containsKey("TUT_GET_READY_LVL_7_DONE@1"))
                global_intCloud[112] = map.get("TUT_GET_READY_LVL_7_DONE@1");
            if (map.containsKey("TUT_GET_READY_LVL_3_DONE@1"))
                global_intCloud[111] = map.get("TUT_GET_READY_LVL_3_DONE@1");
            if (map.containsKey("TUT_BUCKET_CONTROL@1"))
                global_intCloud[110] = map.get("TUT_BUCKET_CONTROL@1");
            if (map.containsKey("overlay_frequency@1"))
                global_intCloud[109] = map.get("overlay_frequency@1");
            if (map.containsKey("next_level_transition_cnt$c751598b-4faa-456a-aa79-0ee690251770@1"))
                global_intPersistent[8] = map.get("next_level_transition_cnt$c751598b-4faa-456a-aa79-0ee690251770@1");
            if (map.containsKey("random_ball_price@1"))
                global_intCloud[108] = map.get("random_ball_price@1");
            if (map.containsKey("multi_ball_price@1"))
                global_intCloud[107] = map.get("multi_ball_price@1");
            if (map.containsKey("shreder_ball_price@1"))
                global_intCloud[106] = map.get("shreder_ball_price@1");
            if (map.containsKey("flame_ball_price@1"))
                global_intCloud[105] = map.get("flame_ball_price@1");
            if (map.containsKey("TUTORIAL_LVL_4_DONE@1"))
                global_intCloud[104] = map.get("TUTORIAL_LVL_4_DONE@1");
            if (map.containsKey("TUTORIAL_LVL_2_DONE@1"))
                global_intCloud[103] = map.get("TUTORIAL_LVL_2_DONE@1");
            if (map.containsKey("additional_ball_price@1"))
                global_intCloud[102] = map.get("additional_ball_price@1");
            if (map.containsKey("AN_SWEEP_COMPLETE@1"))
                global_intCloud[101] = map.get("AN_SWEEP_COMPLETE@1");
            if (map.containsKey("AN_VOYAGE_COMPLETE@1"))
                global_intCloud[100] = map.get("AN_VOYAGE_COMPLETE@1");
            // Persistent index 7, whose default is 2880, is one of the few persistent slots not
            // defaulting to 0.
            if (map.containsKey("ARKADIUM_LOGO_SHOW$c751598b-4faa-456a-aa79-0ee690251770@1"))
                global_intPersistent[7] = map.get("ARKADIUM_LOGO_SHOW$c751598b-4faa-456a-aa79-0ee690251770@1");
            if (map.containsKey("GT_V_BONUS_MODE_POINTS@1"))
                global_intCloud[99] = map.get("GT_V_BONUS_MODE_POINTS@1");
            if (map.containsKey("GT_S_BONUS_MODE_POINTS@1"))
                global_intCloud[98] = map.get("GT_S_BONUS_MODE_POINTS@1");
            if (map.containsKey("GT_S_PEGS_HIT_SCORE@1"))
                global_intCloud[97] = map.get("GT_S_PEGS_HIT_SCORE@1");
            if (map.containsKey("GT_S_PEGS_HIT@1"))
                global_intCloud[96] = map.get("GT_S_PEGS_HIT@1");
            if (map.containsKey("GT_S_N_FAR_SHOT@1"))
                global_intCloud[95] = map.get("GT_S_N_FAR_SHOT@1");
            if (map.containsKey("GT_S_FAR_SHOT_SCORE@1"))
                global_intCloud[94] = map.get("GT_S_FAR_SHOT_SCORE@1");
            if (map.containsKey("GT_S_FLAME_BALL_POINTS@1"))
                global_intCloud[93] = map.get("GT_S_FLAME_BALL_POINTS@1");
            if (map.containsKey("GT_S_TOTAL_SCORE@1"))
                global_intCloud[92] = map.get("GT_S_TOTAL_SCORE@1");
            if (map.containsKey("GT_S_SHOOTS_LEFT@1"))
                global_intCloud[91] = map.get("GT_S_SHOOTS_LEFT@1");
            if (map.containsKey("GT_V_PEGS_HIT_SCORE@1"))
                global_intCloud[90] = map.get("GT_V_PEGS_HIT_SCORE@1");
            if (map.containsKey("GT_V_PEGS_HIT@1"))
                global_intCloud[89] = map.get("GT_V_PEGS_HIT@1");
            if (map.containsKey("GT_V_N_FAR_SHOT@1"))
                global_intCloud[88] = map.get("GT_V_N_FAR_SHOT@1");
            if (map.containsKey("GT_V_FAR_SHOTS_SCORE@1"))
                global_intCloud[87] = map.get("GT_V_FAR_SHOTS_SCORE@1");
            if (map.containsKey("GT_V_FLAME_BALL_POINTS@1"))
                global_intCloud[86] = map.get("GT_V_FLAME_BALL_POINTS@1");
            if (map.containsKey("GT_V_TOTAL_SCORE@1"))
                global_intCloud[85] = map.get("GT_V_TOTAL_SCORE@1");
            if (map.containsKey("GT_V_SHOOTS_LEFT@1"))
                global_intCloud[84] = map.get("GT_V_SHOOTS_LEFT@1");
            if (map.containsKey("MAIN_MENU_BACK_FROM_LS$c751598b-4faa-456a-aa79-0ee690251770@1"))
                global_intPersistent[6] = map.get("MAIN_MENU_BACK_FROM_LS$c751598b-4faa-456a-aa79-0ee690251770@1");
            if (map.containsKey("ALREADY_RATE_US_LV_SWEEP@1"))
                global_intCloud[83] = map.get("ALREADY_RATE_US_LV_SWEEP@1");
            if (map.containsKey("QA_SWEEP_UNLOCKED@1"))
                global_intCloud[82] = map.get("QA_SWEEP_UNLOCKED@1");
            if (map.containsKey("VOLUME_EFFECTS$c751598b-4faa-456a-aa79-0ee690251770@1"))
                global_intPersistent[5] = map.get("VOLUME_EFFECTS$c751598b-4faa-456a-aa79-0ee690251770@1");
            if (map.containsKey("VOLUME_MUSIC$c751598b-4faa-456a-aa79-0ee690251770@1"))
                global_intPersistent[4] = map.get("VOLUME_MUSIC$c751598b-4faa-456a-aa79-0ee690251770@1");
            if (map.containsKey("LS_level_reached_2@1"))
                global_intCloud[81] = map.get("LS_level_reached_2@1");
            if (map.containsKey("INT_INCREASE$c751598b-4faa-456a-aa79-0ee690251770@1"))
                global_intPersistent[3] = map.get("INT_INCREASE$c751598b-4faa-456a-aa79-0ee690251770@1");
            if (map.containsKey("INT_RANDOM_SHOWER$c751598b-4faa-456a-aa79-0ee690251770@1"))
                global_intPersistent[2] = map.get("INT_RANDOM_SHOWER$c751598b-4faa-456a-aa79-0ee690251770@1");
            if (map.containsKey("ALREADY_RATED$c751598b-4faa-456a-aa79-0ee690251770@1"))
                global_intPersistent[1] = map.get("ALREADY_RATED$c751598b-4faa-456a-aa79-0ee690251770@1");
            if (map.containsKey("ALREADY_LIKED@1"))
                global_intCloud[80] = map.get("ALREADY_LIKED@1");
            if (map.containsKey("GAME_TOTAL_SCORE@1"))
                global_intCloud[79] = map.get("GAME_TOTAL_SCORE@1");
            if (map.containsKey("_LOCAL_WALLET@1"))
                global_intCloud[78] = map.get("_LOCAL_WALLET@1");
            if (map.containsKey("_COINS@1"))
                global_intCloud[77] = map.get("_COINS@1");
            if (map.containsKey("TUT_FLAME_BALL$c751598b-4faa-456a-aa79-0ee690251770@1"))
                global_intPersistent[0] = map.get("TUT_FLAME_BALL$c751598b-4faa-456a-aa79-0ee690251770@1");
            if (map.containsKey("TUT_FAR_SHOT@1"))
                global_intCloud[76] = map.get("TUT_FAR_SHOT@1");
            if (map.containsKey("TUT_FREE_BALL_BUCKET@1"))
                global_intCloud[75] = map.get("TUT_FREE_BALL_BUCKET@1");
            if (map.containsKey("TUT_FREE_BALL_POINTS@1"))
                global_intCloud[74] = map.get("TUT_FREE_BALL_POINTS@1");
            if (map.containsKey("TUT_SAVE_GRACE@1"))
                global_intCloud[73] = map.get("TUT_SAVE_GRACE@1");
            if (map.containsKey("TUT_FIRS_SAFEGUARD@1"))
                global_intCloud[72] = map.get("TUT_FIRS_SAFEGUARD@1");
            if (map.containsKey("TUT_GOAL_TRACKING@1"))
                global_intCloud[71] = map.get("TUT_GOAL_TRACKING@1");
            if (map.containsKey("TUT_DIALOG_OCCURING@1"))
                global_intCloud[70] = map.get("TUT_DIALOG_OCCURING@1");
            if (map.containsKey("ACH_FAR_SHOTS_OF_BALL@1"))
                global_intCloud[69] = map.get("ACH_FAR_SHOTS_OF_BALL@1");
            if (map.containsKey("ACH_LV_FINISHED_WITH_3_STARS@1"))
                global_intCloud[68] = map.get("ACH_LV_FINISHED_WITH_3_STARS@1");
            if (map.containsKey("ACH_SWEEP_FINISHED_LEVELS@1"))
                global_intCloud[67] = map.get("ACH_SWEEP_FINISHED_LEVELS@1");
            if (map.containsKey("ACH_VOYAGE_FINISHED_W_BONUS@1"))
                global_intCloud[66] = map.get("ACH_VOYAGE_FINISHED_W_BONUS@1");
            if (map.containsKey("ACH_VOYAGE_FINISHED_LEVELS@1"))
                global_intCloud[65] = map.get("ACH_VOYAGE_FINISHED_LEVELS@1");
            if (map.containsKey("ACH_BALL_MISS_BUCKET@1"))
                global_intCloud[64] = map.get("ACH_BALL_MISS_BUCKET@1");
            if (map.containsKey("ACH_TOTAL_STARS@1"))
                global_intCloud[63] = map.get("ACH_TOTAL_STARS@1");
            if (map.containsKey("ACH_MEGA_SCORE_HITS@1"))
                global_intCloud[62] = map.get("ACH_MEGA_SCORE_HITS@1");
            if (map.containsKey("ACH_PEGS_DESTROYED@1"))
                global_intCloud[61] = map.get("ACH_PEGS_DESTROYED@1");
            if (map.containsKey("LS2_lvl_25_stars@1"))
                global_intCloud[60] = map.get("LS2_lvl_25_stars@1");
            if (map.containsKey("LS2_lvl_24_stars@1"))
                global_intCloud[59] = map.get("LS2_lvl_24_stars@1");
            if (map.containsKey("LS2_lvl_23_stars@1"))
                global_intCloud[58] = map.get("LS2_lvl_23_stars@1");
            if (map.containsKey("LS2_lvl_22_stars@1"))
                global_intCloud[57] = map.get("LS2_lvl_22_stars@1");
            if (map.containsKey("LS2_lvl_21_stars@1"))
                global_intCloud[56] = map.get("LS2_lvl_21_stars@1");
            if (map.containsKey("LS2_lvl_20_stars@1"))
                global_intCloud[55] = map.get("LS2_lvl_20_stars@1");
            if (map.containsKey("LS2_lvl_19_stars@1"))
                global_intCloud[54] = map.get("LS2_lvl_19_stars@1");
            if (map.containsKey("LS2_lvl_18_stars@1"))
                global_intCloud[53] = map.get("LS2_lvl_18_stars@1");
            if (map.containsKey("LS2_lvl_17_stars@1"))
                global_intCloud[52] = map.get("LS2_lvl_17_stars@1");
            if (map.containsKey("LS2_lvl_16_stars@1"))
                global_intCloud[51] = map.get("LS2_lvl_16_stars@1");
            if (map.containsKey("LS2_lvl_15_stars@1"))
                global_intCloud[50] = map.get("LS2_lvl_15_stars@1");
            if (map.containsKey("LS2_lvl_14_stars@1"))
                global_intCloud[49] = map.get("LS2_lvl_14_stars@1");
            if (map.containsKey("LS2_lvl_13_stars@1"))
                global_intCloud[48] = map.get("LS2_lvl_13_stars@1");
            if (map.containsKey("LS2_lvl_12_stars@1"))
                global_intCloud[47] = map.get("LS2_lvl_12_stars@1");
            if (map.containsKey("LS2_lvl_11_stars@1"))
                global_intCloud[46] = map.get("LS2_lvl_11_stars@1");
            if (map.containsKey("LS2_lvl_10_stars@1"))
                global_intCloud[45] = map.get("LS2_lvl_10_stars@1");
            if (map.containsKey("LS2_lvl_9_stars@1"))
                global_intCloud[44] = map.get("LS2_lvl_9_stars@1");
            if (map.containsKey("LS2_lvl_8_stars@1"))
                global_intCloud[43] = map.get("LS2_lvl_8_stars@1");
            if (map.containsKey("LS2_lvl_7_stars@1"))
                global_intCloud[42] = map.get("LS2_lvl_7_stars@1");
            if (map.containsKey("LS2_lvl_6_stars@1"))
                global_intCloud[41] = map.get("LS2_lvl_6_stars@1");
            if (map.containsKey("LS2_lvl_5_stars@1"))
                global_intCloud[40] = map.get("LS2_lvl_5_stars@1");
            if (map.containsKey("LS2_lvl_4_stars@1"))
                global_intCloud[39] = map.get("LS2_lvl_4_stars@1");
            if (map.containsKey("LS2_lvl_3_stars@1"))
                global_intCloud[38] = map.get("LS2_lvl_3_stars@1");
            // Cloud index 37 sits between LS2_lvl_2_stars and LS2_lvl_3_stars, matching its
            // position in CloudVarNames.
            if (map.containsKey("LS_level_reached@1"))
                global_intCloud[37] = map.get("LS_level_reached@1");
            if (map.containsKey("LS2_lvl_2_stars@1"))
                global_intCloud[36] = map.get("LS2_lvl_2_stars@1");
            if (map.containsKey("LS2_lvl_1_stars@1"))
                global_intCloud[35] = map.get("LS2_lvl_1_stars@1");
            if (map.containsKey("LS_lvl_25_stars@1"))
                global_intCloud[34] = map.get("LS_lvl_25_stars@1");
            if (map.containsKey("LS_lvl_24_stars@1"))
                global_intCloud[33] = map.get("LS_lvl_24_stars@1");
            if (map.containsKey("LS_lvl_23_stars@1"))
                global_intCloud[32] = map.get("LS_lvl_23_stars@1");
            if (map.containsKey("LS_lvl_22_stars@1"))
                global_intCloud[31] = map.get("LS_lvl_22_stars@1");
            if (map.containsKey("LS_lvl_21_stars@1"))
                global_intCloud[30] = map.get("LS_lvl_21_stars@1");
            if (map.containsKey("LS_lvl_20_stars@1"))
                global_intCloud[29] = map.get("LS_lvl_20_stars@1");
            if (map.containsKey("LS_lvl_19_stars@1"))
                global_intCloud[28] = map.get("LS_lvl_19_stars@1");
            if (map.containsKey("LS_lvl_18_stars@1"))
                global_intCloud[27] = map.get("LS_lvl_18_stars@1");
            if (map.containsKey("LS_lvl_17_stars@1"))
                global_intCloud[26] = map.get("LS_lvl_17_stars@1");
            if (map.containsKey("LS_lvl_16_stars@1"))
                global_intCloud[25] = map.get("LS_lvl_16_stars@1");
            if (map.containsKey("LS_lvl_15_stars@1"))
                global_intCloud[24] = map.get("LS_lvl_15_stars@1");
            if (map.containsKey("LS_lvl_14_stars@1"))
                global_intCloud[23] = map.get("LS_lvl_14_stars@1");
            if (map.containsKey("LS_lvl_13_stars@1"))
                global_intCloud[22] = map.get("LS_lvl_13_stars@1");
            if (map.containsKey("LS_lvl_12_stars@1"))
                global_intCloud[21] = map.get("LS_lvl_12_stars@1");
            if (map.containsKey("LS_lvl_11_stars@1"))
                global_intCloud[20] = map.get("LS_lvl_11_stars@1");
            if (map.containsKey("LS_lvl_10_stars@1"))
                global_intCloud[19] = map.get("LS_lvl_10_stars@1");
            if (map.containsKey("LS_lvl_9_stars@1"))
                global_intCloud[18] = map.get("LS_lvl_9_stars@1");
            if (map.containsKey("LS_lvl_8_stars@1"))
                global_intCloud[17] = map.get("LS_lvl_8_stars@1");
            if (map.containsKey("LS_lvl_7_stars@1"))
                global_intCloud[16] = map.get("LS_lvl_7_stars@1");
            if (map.containsKey("LS_lvl_6_stars@1"))
                global_intCloud[15] = map.get("LS_lvl_6_stars@1");
            if (map.containsKey("LS_lvl_5_stars@1"))
                global_intCloud[14] = map.get("LS_lvl_5_stars@1");
            if (map.containsKey("LS_lvl_4_stars@1"))
                global_intCloud[13] = map.get("LS_lvl_4_stars@1");
            if (map.containsKey("LS_lvl_3_stars@1"))
                global_intCloud[12] = map.get("LS_lvl_3_stars@1");
            if (map.containsKey("LS_lvl_2_stars@1"))
                global_intCloud[11] = map.get("LS_lvl_2_stars@1");
            if (map.containsKey("LS_lvl_1_stars@1"))
                global_intCloud[10] = map.get("LS_lvl_1_stars@1");
            if (map.containsKey("LS_lvl_status_20@1"))
                global_intCloud[9] = map.get("LS_lvl_status_20@1");
            if (map.containsKey("LS_lvl_status_15@1"))
                global_intCloud[8] = map.get("LS_lvl_status_15@1");
            if (map.containsKey("LS_lvl_status_10@1"))
                global_intCloud[7] = map.get("LS_lvl_status_10@1");
            if (map.containsKey("LS_lvl_status_5@1"))
                global_intCloud[6] = map.get("LS_lvl_status_5@1");
            if (map.containsKey("_BUCKS@1"))
                global_intCloud[5] = map.get("_BUCKS@1");
            if (map.containsKey("USER_N_EXTRA@1"))
                global_intCloud[4] = map.get("USER_N_EXTRA@1");
            if (map.containsKey("USER_N_DOUBLE@1"))
                global_intCloud[3] = map.get("USER_N_DOUBLE@1");
            if (map.containsKey("USER_N_SHREDDER@1"))
                global_intCloud[2] = map.get("USER_N_SHREDDER@1");
            if (map.containsKey("USER_N_FLAME@1"))
                global_intCloud[1] = map.get("USER_N_FLAME@1");
            // ZERO at index 0 is the last of the 118 cloud keys; every cloud index from 117 down
            // to 0 has exactly one check above.
            if (map.containsKey("ZERO@1"))
                global_intCloud[0] = map.get("ZERO@1");
            // Reached only if no exception occurred; any failure above skips this release and is
            // swallowed by the empty catch, leaving slots already assigned in place.
            MemorySupport.release(map);
            map = null;
        } catch (Exception e) {
        }
    }
    // Layout: format version (int), seed (long), then key/value pairs XORed with an LCG stream from byte 12.
    public static final byte[] serializeSimpleTable(StringIntMap map) throws java.lang.Exception {
        // The whole record must fit in this fixed 102400-byte buffer; a map whose keys and values
        // need more space makes putInt or writeUTF throw, and the exception leaves the method.
        byte[] bytes = new byte[102400];
        java.nio.ByteBuffer buf = java.nio.ByteBuffer.wrap(bytes);
        // Format version 1 is the only value deserializeSimpleTable accepts.
        buf.putInt(1);
        long seed;
        // The current time in milliseconds seeds the keystream, so saving the same map twice gives
        // different bytes; the seed itself is written in clear so the reader can regenerate the
        // stream.
        buf.putLong(seed = System.currentTimeMillis());
        // With a null map the result holds only the version and seed, and the XOR step is skipped
        // since no pair bytes follow them.
        if (map == null) {
            byte[] out = Data.toByteArray(buf);
            MemorySupport.release(buf);
            buf = null;
            MemorySupport.release(bytes);
            bytes = null;
            return out;
        }
        // Pairs are written in the map's iteration order; the reader puts each pair into its own
        // map, so the order does not affect the loaded values.
        com.norrolio.runtime.GenericIterator<String> e = map.keys();
        while (e.hasNext()) {
            String key = e.next();
            Data.writeUTF(buf, key);
            buf.putInt(map.get(key));
        }
        // The scrambling runs on this copy rather than the working buffer, so the returned array
        // is the one that holds XORed bytes.
        byte[] out = Data.toByteArray(buf);
        MemorySupport.release(buf);
        buf = null;
        MemorySupport.release(bytes);
        bytes = null;
        // The stream is restarted from the same seed written at bytes 4 to 11, and XOR starts at
        // index 12, the same offset deserializeSimpleTable uses, which is what lets the reader
        // reverse it.
        Variables.lcgInit(seed);
        for (int i = 12; i < out.length; ++i)
            out[i] = (byte) (out[i] ^ Variables.nextLcgByte());
        return out;
    }
    /**
     * Collects all 11 persistent and 118 cloud slots under their record keys, pushes them to the
     * cloud service, then stores the scrambled record locally under "PersistentVariablesRecord".
     * Any exception outside the cloud call is swallowed, so a failed save leaves the previously
     * stored record as it was.
     */
    public static void savePersistentVariables() {
        try {
            // The two maps are filled with identical keys and values: to_update is handed to the
            // cloud update, to_save is serialized for local storage.
            StringIntMap to_save = new StringIntMap(MemorySupport.StringMemory);
            StringIntMap to_update = new StringIntMap(MemorySupport.StringMemory);
            // Key strings and indices here mirror loadPersistentVariables exactly; a key spelled
            // differently in one place would be saved but never restored, or the other way round.
            to_save.put("last_commercial_sec$c751598b-4faa-456a-aa79-0ee690251770@1", global_intPersistent[10]);
            to_update.put("last_commercial_sec$c751598b-4faa-456a-aa79-0ee690251770@1", global_intPersistent[10]);
            to_save.put("last_commercial_hour$c751598b-4faa-456a-aa79-0ee690251770@1", global_intPersistent[9]);
            to_update.put("last_commercial_hour$c751598b-4faa-456a-aa79-0ee690251770@1", global_intPersistent[9]);
            to_save.put("interstitial_time_cap@1", global_intCloud[117]);
            to_update.put("interstitial_time_cap@1", global_intCloud[117]);
            to_save.put("interstitial_probability@1", global_intCloud[116]);
            to_update.put("interstitial_probability@1", global_intCloud[116]);
            to_save.put("max_connection_time@1", global_intCloud[115]);
            to_update.put("max_connection_time@1", global_intCloud[115]);
            to_save.put("FREE_COINS_AB_TESTING@1", global_intCloud[114]);
            to_update.put("FREE_COINS_AB_TESTING@1", global_intCloud[114]);
            to_save.put("TUT_GET_READY_LVL_10_DONE@1", global_intCloud[113]);
            to_update.put("TUT_GET_READY_LVL_10_DONE@1", global_intCloud[113]);
            to_save.put("TUT_GET_READY_LVL_7_DONE@1", global_intCloud[112]);
            to_update.put("TUT_GET_READY_LVL_7_DONE@1", global_intCloud[112]);
            to_save.put("TUT_GET_READY_LVL_3_DONE@1", global_intCloud[111]);
            to_update.put("TUT_GET_READY_LVL_3_DONE@1", global_intCloud[111]);
            to_save.put("TUT_BUCKET_CONTROL@1", global_intCloud[110]);
            to_update.put("TUT_BUCKET_CONTROL@1", global_intCloud[110]);
            to_save.put("overlay_frequency@1", global_intCloud[109]);
            to_update.put("overlay_frequency@1", global_intCloud[109]);
            // Persistent keys are also sent in to_update, so the cloud call receives every key,
            // not only the cloud slots.
            to_save.put("next_level_transition_cnt$c751598b-4faa-456a-aa79-0ee690251770@1", global_intPersistent[8]);
            to_update.put("next_level_transition_cnt$c751598b-4faa-456a-aa79-0ee690251770@1", global_intPersistent[8]);
            to_save.put("random_ball_price@1", global_intCloud[108]);
            to_update.put("random_ball_price@1", global_intCloud[108]);
            to_save.put("multi_ball_price@1", global_intCloud[107]);
            to_update.put("multi_ball_price@1", global_intCloud[107]);
            to_save.put("shreder_ball_price@1", global_intCloud[106]);
            to_update.put("shreder_ball_price@1", global_intCloud[106]);
            to_save.put("flame_ball_price@1", global_intCloud[105]);
            to_update.put("flame_ball_price@1", global_intCloud[105]);
            to_save.put("TUTORIAL_LVL_4_DONE@1", global_intCloud[104]);
            to_update.put("TUTORIAL_LVL_4_DONE@1", global_intCloud[104]);
            to_save.put("TUTORIAL_LVL_2_DONE@1", global_intCloud[103]);
            to_update.put("TUTORIAL_LVL_2_DONE@1", global_intCloud[103]);
            to_save.put("additional_ball_price@1", global_intCloud[102]);
            to_update.put("additional_ball_price@1", global_intCloud[102]);
            to_save.put("AN_SWEEP_COMPLETE@1", global_intCloud[101]);
            to_update.put("AN_SWEEP_COMPLETE@1", global_intCloud[101]);
            to_save.put("AN_VOYAGE_COMPLETE@1", global_intCloud[100]);
            to_update.put("AN_VOYAGE_COMPLETE@1", global_intCloud[100]);
            // Persistent index 7 is saved under the same key that loadPersistentVariables reads
            // back into index 7.
            to_save.put("ARKADIUM_LOGO_SHOW$c751598b-4faa-456a-aa79-0ee690251770@1", global_intPersistent[7]);
            to_update.put("ARKADIUM_LOGO_SHOW$c751598b-4faa-456a-aa79-0ee690251770@1", global_intPersistent[7]);
            to_save.put("GT_V_BONUS_MODE_POINTS@1", global_intCloud[99]);
            to_update.put("GT_V_BONUS_MODE_POINTS@1", global_intCloud[99]);
            to_save.put("GT_S_BONUS_MODE_POINTS@1", global_intCloud[98]);
            to_update.put("GT_S_BONUS_MODE_POINTS@1", global_intCloud[98]);
            to_save.put("GT_S_PEGS_HIT_SCORE@1", global_intCloud[97]);
            to_update.put("GT_S_PEGS_HIT_SCORE@1", global_intCloud[97]);
            to_save.put("GT_S_PEGS_HIT@1", global_intCloud[96]);
            to_update.put("GT_S_PEGS_HIT@1", global_intCloud[96]);
            to_save.put("GT_S_N_FAR_SHOT@1", global_intCloud[95]);
            to_update.put("GT_S_N_FAR_SHOT@1", global_intCloud[95]);
            to_save.put("GT_S_FAR_SHOT_SCORE@1", global_intCloud[94]);
            to_update.put("GT_S_FAR_SHOT_SCORE@1", global_intCloud[94]);
            to_save.put("GT_S_FLAME_BALL_POINTS@1", global_intCloud[93]);
            to_update.put("GT_S_FLAME_BALL_POINTS@1", global_intCloud[93]);
            to_save.put("GT_S_TOTAL_SCORE@1", global_intCloud[92]);
            to_update.put("GT_S_TOTAL_SCORE@1", global_intCloud[92]);
            to_save.put("GT_S_SHOOTS_LEFT@1", global_intCloud[91]);
            to_update.put("GT_S_SHOOTS_LEFT@1", global_intCloud[91]);
            to_save.put("GT_V_PEGS_HIT_SCORE@1", global_intCloud[90]);
            to_update.put("GT_V_PEGS_HIT_SCORE@1", global_intCloud[90]);
            to_save.put("GT_V_PEGS_HIT@1", global_intCloud[89]);
            to_update.put("GT_V_PEGS_HIT@1", global_intCloud[89]);
            to_save.put("GT_V_N_FAR_SHOT@1", global_intCloud[88]);
            to_update.put("GT_V_N_FAR_SHOT@1", global_intCloud[88]);
            to_save.put("GT_V_FAR_SHOTS_SCORE@1", global_intCloud[87]);
            to_update.put("GT_V_FAR_SHOTS_SCORE@1", global_intCloud[87]);
            to_save.put("GT_V_FLAME_BALL_POINTS@1", global_intCloud[86]);
            to_update.put("GT_V_FLAME_BALL_POINTS@1", global_intCloud[86]);
            to_save.put("GT_V_TOTAL_SCORE@1", global_intCloud[85]);
            to_update.put("GT_V_TOTAL_SCORE@1", global_intCloud[85]);
            to_save.put("GT_V_SHOOTS_LEFT@1", global_intCloud[84]);
            to_update.put("GT_V_SHOOTS_LEFT@1", global_intCloud[84]);
            to_save.put("MAIN_MENU_BACK_FROM_LS$c751598b-4faa-456a-aa79-0ee690251770@1", global_intPersistent[6]);
            to_update.put("MAIN_MENU_BACK_FROM_LS$c751598b-4faa-456a-aa79-0ee690251770@1", global_intPersistent[6]);
            to_save.put("ALREADY_RATE_US_LV_SWEEP@1", global_intCloud[83]);
            to_update.put("ALREADY_RATE_US_LV_SWEEP@1", global_intCloud[83]);
            to_save.put("QA_SWEEP_UNLOCKED@1", global_intCloud[82]);
            to_update.put("QA_SWEEP_UNLOCKED@1", global_intCloud[82]);
            to_save.put("VOLUME_EFFECTS$c751598b-4faa-456a-aa79-0ee690251770@1", global_intPersistent[5]);
            to_update.put("VOLUME_EFFECTS$c751598b-4faa-456a-aa79-0ee690251770@1", global_intPersistent[5]);
            to_save.put("VOLUME_MUSIC$c751598b-4faa-456a-aa79-0ee690251770@1", global_intPersistent[4]);
            to_update.put("VOLUME_MUSIC$c751598b-4faa-456a-aa79-0ee690251770@1", global_intPersistent[4]);
            to_save.put("LS_level_reached_2@1", global_intCloud[81]);
            to_update.put("LS_level_reached_2@1", global_intCloud[81]);
            to_save.put("INT_INCREASE$c751598b-4faa-456a-aa79-0ee690251770@1", global_intPersistent[3]);
            to_update.put("INT_INCREASE$c751598b-4faa-456a-aa79-0ee690251770@1", global_intPersistent[3]);
            to_save.put("INT_RANDOM_SHOWER$c751598b-4faa-456a-aa79-0ee690251770@1", global_intPersistent[2]);
            to_update.put("INT_RANDOM_SHOWER$c751598b-4faa-456a-aa79-0ee690251770@1", global_intPersistent[2]);
            to_save.put("ALREADY_RATED$c751598b-4faa-456a-aa79-0ee690251770@1", global_intPersistent[1]);
            to_update.put("ALREADY_RATED$c751598b-4faa-456a-aa79-0ee690251770@1", global_intPersistent[1]);
            to_save.put("ALREADY_LIKED@1", global_intCloud[80]);
            to_update.put("ALREADY_LIKED@1", global_intCloud[80]);
            to_save.put("GAME_TOTAL_SCORE@1", global_intCloud[79]);
            to_update.put("GAME_TOTAL_SCORE@1", global_intCloud[79]);
            to_save.put("_LOCAL_WALLET@1", global_intCloud[78]);
            to_update.put("_LOCAL_WALLET@1", global_intCloud[78]);
            to_save.put("_COINS@1", global_intCloud[77]);
            to_update.put("_COINS@1", global_intCloud[77]);
            to_save.put("TUT_FLAME_BALL$c751598b-4faa-456a-aa79-0ee690251770@1", global_intPersistent[0]);
            to_update.put("TUT_FLAME_BALL$c751598b-4faa-456a-aa79-0ee690251770@1", global_intPersistent[0]);
            to_save.put("TUT_FAR_SHOT@1", global_intCloud[76]);
            to_update.put("TUT_FAR_SHOT@1", global_intCloud[76]);
            to_save.put("TUT_FREE_BALL_BUCKET@1", global_intCloud[75]);
            to_update.put("TUT_FREE_BALL_BUCKET@1", global_intCloud[75]);
            to_save.put("TUT_FREE_BALL_POINTS@1", global_intCloud[74]);
            to_update.put("TUT_FREE_BALL_POINTS@1", global_intCloud[74]);
            to_save.put("TUT_SAVE_GRACE@1", global_intCloud[73]);
            to_update.put("TUT_SAVE_GRACE@1", global_intCloud[73]);
            to_save.put("TUT_FIRS_SAFEGUARD@1", global_intCloud[72]);
            to_update.put("TUT_FIRS_SAFEGUARD@1", global_intCloud[72]);
            to_save.put("TUT_GOAL_TRACKING@1", global_intCloud[71]);
            to_update.put("TUT_GOAL_TRACKING@1", global_intCloud[71]);
            to_save.put("TUT_DIALOG_OCCURING@1", global_intCloud[70]);
            to_update.put("TUT_DIALOG_OCCURING@1", global_intCloud[70]);
            to_save.put("ACH_FAR_SHOTS_OF_BALL@1", global_intCloud[69]);
            to_update.put("ACH_FAR_SHOTS_OF_BALL@1", global_intCloud[69]);
            to_save.put("ACH_LV_FINISHED_WITH_3_STARS@1", global_intCloud[68]);
            to_update.put("ACH_LV_FINISHED_WITH_3_STARS@1", global_intCloud[68]);
            to_save.put("ACH_SWEEP_FINISHED_LEVELS@1", global_intCloud[67]);
            to_update.put("ACH_SWEEP_FINISHED_LEVELS@1", global_intCloud[67]);
            to_save.put("ACH_VOYAGE_FINISHED_W_BONUS@1", global_intCloud[66]);
            to_update.put("ACH_VOYAGE_FINISHED_W_BONUS@1", global_intCloud[66]);
            to_save.put("ACH_VOYAGE_FINISHED_LEVELS@1", global_intCloud[65]);
            to_update.put("ACH_VOYAGE_FINISHED_LEVELS@1", global_intCloud[65]);
            to_save.put("ACH_BALL_MISS_BUCKET@1", global_intCloud[64]);
            to_update.put("ACH_BALL_MISS_BUCKET@1", global_intCloud[64]);
            to_save.put("ACH_TOTAL_STARS@1", global_intCloud[63]);
            to_update.put("ACH_TOTAL_STARS@1", global_intCloud[63]);
            to_save.put("ACH_MEGA_SCORE_HITS@1", global_intCloud[62]);
            to_update.put("ACH_MEGA_SCORE_HITS@1", global_intCloud[62]);
            to_save.put("ACH_PEGS_DESTROYED@1", global_intCloud[61]);
            to_update.put("ACH_PEGS_DESTROYED@1", global_intCloud[61]);
            to_save.put("LS2_lvl_25_stars@1", global_intCloud[60]);
            to_update.put("LS2_lvl_25_stars@1", global_intCloud[60]);
            to_save.put("LS2_lvl_24_stars@1", global_intCloud[59]);
            to_update.put("LS2_lvl_24_stars@1", global_intCloud[59]);
            to_save.put("LS2_lvl_23_stars@1", global_intCloud[58]);
            to_update.put("LS2_lvl_23_stars@1", global_intCloud[58]);
            to_save.put("LS2_lvl_22_stars@1", global_intCloud[57]);
            to_update.put("LS2_lvl_22_stars@1", global_intCloud[57]);
            to_save.put("LS2_lvl_21_stars@1", global_intCloud[56]);
            to_update.put("LS2_lvl_21_stars@1", global_intCloud[56]);
            to_save.put("LS2_lvl_20_stars@1", global_intCloud[55]);
            to_update.put("LS2_lvl_20_stars@1", global_intCloud[55]);
            to_save.put("LS2_lvl_19_stars@1", global_intCloud[54]);
            to_update.put("LS2_lvl_19_stars@1", global_intCloud[54]);
            to_save.put("LS2_lvl_18_stars@1", global_intCloud[53]);
            to_update.put("LS2_lvl_18_stars@1", global_intCloud[53]);
            to_save.put("LS2_lvl_17_stars@1", global_intCloud[52]);
            to_update.put("LS2_lvl_17_stars@1", global_intCloud[52]);
            to_save.put("LS2_lvl_16_stars@1", global_intCloud[51]);
            to_update.put("LS2_lvl_16_stars@1", global_intCloud[51]);
            to_save.put("LS2_lvl_15_stars@1", global_intCloud[50]);
            to_update.put("LS2_lvl_15_stars@1", global_intCloud[50]);
            to_save.put("LS2_lvl_14_stars@1", global_intCloud[49]);
            to_update.put("LS2_lvl_14_stars@1", global_intCloud[49]);
            to_save.put("LS2_lvl_13_stars@1", global_intCloud[48]);
            to_update.put("LS2_lvl_13_stars@1", global_intCloud[48]);
            to_save.put("LS2_lvl_12_stars@1", global_intCloud[47]);
            to_update.put("LS2_lvl_12_stars@1", global_intCloud[47]);
            to_save.put("LS2_lvl_11_stars@1", global_intCloud[46]);
            to_update.put("LS2_lvl_11_stars@1", global_intCloud[46]);
            to_save.put("LS2_lvl_10_stars@1", global_intCloud[45]);
            to_update.put("LS2_lvl_10_stars@1", global_intCloud[45]);
            to_save.put("LS2_lvl_9_stars@1", global_intCloud[44]);
            to_update.put("LS2_lvl_9_stars@1", global_intCloud[44]);
            to_save.put("LS2_lvl_8_stars@1", global_intCloud[43]);
            to_update.put("LS2_lvl_8_stars@1", global_intCloud[43]);
            to_save.put("LS2_lvl_7_stars@1", global_intCloud[42]);
            to_update.put("LS2_lvl_7_stars@1", global_intCloud[42]);
            to_save.put("LS2_lvl_6_stars@1", global_intCloud[41]);
            to_update.put("LS2_lvl_6_stars@1", global_intCloud[41]);
            to_save.put("LS2_lvl_5_stars@1", global_intCloud[40]);
            to_update.put("LS2_lvl_5_stars@1", global_intCloud[40]);
            to_save.put("LS2_lvl_4_stars@1", global_intCloud[39]);
            to_update.put("LS2_lvl_4_stars@1", global_intCloud[39]);
            to_save.put("LS2_lvl_3_stars@1", global_intCloud[38]);
            to_update.put("LS2_lvl_3_stars@1", global_intCloud[38]);
            // Cloud index 37 is written under LS_level_reached@1, between the LS2 star entries,
            // matching its place in CloudVarNames.
            to_save.put("LS_level_reached@1", global_intCloud[37]);
            to_update.put("LS_level_reached@1", global_intCloud[37]);
            to_save.put("LS2_lvl_2_stars@1", global_intCloud[36]);
            to_update.put("LS2_lvl_2_stars@1", global_intCloud[36]);
            to_save.put("LS2_lvl_1_stars@1", global_intCloud[35]);
            to_update.put("LS2_lvl_1_stars@1", global_intCloud[35]);
            to_save.put("LS_lvl_25_stars@1", global_intCloud[34]);
            to_update.put("LS_lvl_25_stars@1", global_intCloud[34]);
            to_save.put("LS_lvl_24_stars@1", global_intCloud[33]);
            to_update.put("LS_lvl_24_stars@1", global_intCloud[33]);
            to_save.put("LS_lvl_23_stars@1", global_intCloud[32]);
            to_update.put("LS_lvl_23_stars@1", global_intCloud[32]);
            to_save.put("LS_lvl_22_stars@1", global_intCloud[31]);
            to_update.put("LS_lvl_22_stars@1", global_intCloud[31]);
            to_save.put("LS_lvl_21_stars@1", global_intCloud[30]);
            to_update.put("LS_lvl_21_stars@1", global_intCloud[30]);
            to_save.put("LS_lvl_20_stars@1", global_intCloud[29]);
            to_update.put("LS_lvl_20_stars@1", global_intCloud[29]);
            to_save.put("LS_lvl_19_stars@1", global_intCloud[28]);
            to_update.put("LS_lvl_19_stars@1", global_intCloud[28]);
            to_save.put("LS_lvl_18_stars@1", global_intCloud[27]);
            to_update.put("LS_lvl_18_stars@1", global_intCloud[27]);
            to_save.put("LS_lvl_17_stars@1", global_intCloud[26]);
            to_update.put("LS_lvl_17_stars@1", global_intCloud[26]);
            to_save.put("LS_lvl_16_stars@1", global_intCloud[25]);
            to_update.put("LS_lvl_16_stars@1", global_intCloud[25]);
            to_save.put("LS_lvl_15_stars@1", global_intCloud[24]);
            to_update.put("LS_lvl_15_stars@1", global_intCloud[24]);
            to_save.put("LS_lvl_14_stars@1", global_intCloud[23]);
            to_update.put("LS_lvl_14_stars@1", global_intCloud[23]);
            to_save.put("LS_lvl_13_stars@1", global_intCloud[22]);
            to_update.put("LS_lvl_13_stars@1", global_intCloud[22]);
            to_save.put("LS_lvl_12_stars@1", global_intCloud[21]);
            to_update.put("LS_lvl_12_stars@1", global_intCloud[21]);
            to_save.put("LS_lvl_11_stars@1", global_intCloud[20]);
            to_update.put("LS_lvl_11_stars@1", global_intCloud[20]);
            to_save.put("LS_lvl_10_stars@1", global_intCloud[19]);
            to_update.put("LS_lvl_10_stars@1", global_intCloud[19]);
            to_save.put("LS_lvl_9_stars@1", global_intCloud[18]);
            to_update.put("LS_lvl_9_stars@1", global_intCloud[18]);
            to_save.put("LS_lvl_8_stars@1", global_intCloud[17]);
            to_update.put("LS_lvl_8_stars@1", global_intCloud[17]);
            to_save.put("LS_lvl_7_stars@1", global_intCloud[16]);
            to_update.put("LS_lvl_7_stars@1", global_intCloud[16]);
            to_save.put("LS_lvl_6_stars@1", global_intCloud[15]);
            to_update.put("LS_lvl_6_stars@1", global_intCloud[15]);
            to_save.put("LS_lvl_5_stars@1", global_intCloud[14]);
            to_update.put("LS_lvl_5_stars@1", global_intCloud[14]);
            to_save.put("LS_lvl_4_stars@1", global_intCloud[13]);
            to_update.put("LS_lvl_4_stars@1", global_intCloud[13]);
            to_save.put("LS_lvl_3_stars@1", global_intCloud[12]);
            to_update.put("LS_lvl_3_stars@1", global_intCloud[12]);
            to_save.put("LS_lvl_2_stars@1", global_intCloud[11]);
            to_update.put("LS_lvl_2_stars@1", global_intCloud[11]);
            to_save.put("LS_lvl_1_stars@1", global_intCloud[10]);
            to_update.put("LS_lvl_1_stars@1", global_intCloud[10]);
            to_save.put("LS_lvl_status_20@1", global_intCloud[9]);
            to_update.put("LS_lvl_status_20@1", global_intCloud[9]);
            to_save.put("LS_lvl_status_15@1", global_intCloud[8]);
            to_update.put("LS_lvl_status_15@1", global_intCloud[8]);
            to_save.put("LS_lvl_status_10@1", global_intCloud[7]);
            to_update.put("LS_lvl_status_10@1", global_intCloud[7]);
            to_save.put("LS_lvl_status_5@1", global_intCloud[6]);
            to_update.put("LS_lvl_status_5@1", global_intCloud[6]);
            to_save.put("_BUCKS@1", global_intCloud[5]);
            to_update.put("_BUCKS@1", global_intCloud[5]);
            to_save.put("USER_N_EXTRA@1", global_intCloud[4]);
            to_update.put("USER_N_EXTRA@1", global_intCloud[4]);
            to_save.put("USER_N_DOUBLE@1", global_intCloud[3]);
            to_update.put("USER_N_DOUBLE@1", global_intCloud[3]);
            to_save.put("USER_N_SHREDDER@1", global_intCloud[2]);
            to_update.put("USER_N_SHREDDER@1", global_intCloud[2]);
            to_save.put("USER_N_FLAME@1", global_intCloud[1]);
            to_update.put("USER_N_FLAME@1", global_intCloud[1]);
            // ZERO at cloud index 0 completes the set: each of the 129 slots appears once in each
            // map.
            to_save.put("ZERO@1", global_intCloud[0]);
            to_update.put("ZERO@1", global_intCloud[0]);
            // The cloud update has its own empty catch, so a failure there does not stop the local
            // record from being written below.
            try {
                Platform.getFactory().getPlayscape().updateCloudVariables(to_update);
            } catch(Exception e) {}
            // to_update is released after the cloud call returns or fails; it is not used again.
            MemorySupport.release(to_update);
            to_update = null;
            // A map too large for the 102400-byte buffer throws here, which skips the setProperty
            // call and keeps the old stored record.
            byte[] bytes = serializeSimpleTable(to_save);
            MemorySupport.release(to_save);
            to_save = null;
            // Same record name that loadPersistentVariables reads and resetPersistentVariables
            // removes.
            Platform.getFactory().getStorage().setProperty("PersistentVariablesRecord", bytes);
            MemorySupport.release(bytes);
            bytes = null;
        } catch (Exception e) {
        }
    }
    /**
     * Every access in this class goes through a synchronized block on this map, in
     * setInitialCloudVar and getInitialCloudVars.
     */
    private static StringIntMap cloud_initialValues = new StringIntMap(MemorySupport.StringMemory);
    /**
     * Records a name/value pair in cloud_initialValues under the map's own lock; a later call with
     * the same name goes to the same map through put.
     */
    public static void setInitialCloudVar(String name, int value) {
        synchronized (cloud_initialValues) {
            cloud_initialValues.put(name, value);
        }
    }
    public final static String[] CloudVarNames = new String[] {
    "ZERO",
    "USER_N_FLAME",
    "USER_N_SHREDDER",
    "USER_N_DOUBLE",
    "USER_N_EXTRA",
    "_BUCKS",
    "LS_lvl_status_5",
    "LS_lvl_status_10",
    "LS_lvl_status_15",
    "LS_lvl_status_20",
    "LS_lvl_1_stars",
    "LS_lvl_2_stars",
    "LS_lvl_3_stars",
    "LS_lvl_4_stars",
    "LS_lvl_5_stars",
    "LS_lvl_6_stars",
    "LS_lvl_7_stars",
    "LS_lvl_8_stars",
    "LS_lvl_9_stars",
    "LS_lvl_10_stars",
    "LS_lvl_11_stars",
    "LS_lvl_12_stars",
    "LS_lvl_13_stars",
    "LS_lvl_14_stars",
    "LS_lvl_15_stars",
    "LS_lvl_16_stars",
    "LS_lvl_17_stars",
    "LS_lvl_18_stars",
    "LS_lvl_19_stars",
    "LS_lvl_20_stars",
    "LS_lvl_21_stars",
    "LS_lvl_22_stars",
    "LS_lvl_23_stars",
    "LS_lvl_24_stars",
    "LS_lvl_25_stars",
    "LS2_lvl_1_stars",
    "LS2_lvl_2_stars",
    "LS_level_reached",
    "LS2_lvl_3_stars",
    "LS2_lvl_4_stars",
    "LS2_lvl_5_stars",
    "LS2_lvl_6_stars",
    "LS2_lvl_7_stars",
    "LS2_lvl_8_stars",
    "LS2_lvl_9_stars",
    "LS2_lvl_10_stars",
    "LS2_lvl_11_stars",
    "LS2_lvl_12_stars",
    "LS2_lvl_13_stars",
    "LS2_lvl_14_stars",
    "LS2_lvl_15_stars",
    "LS2_lvl_16_stars",
    "LS2_lvl_17_stars",
    "LS2_lvl_18_stars",
    "LS2_lvl_19_stars",
    "LS2_lvl_20_stars",
    "LS2_lvl_21_stars",
    "LS2_lvl_22_stars",
    "LS2_lvl_23_stars",
    "LS2_lvl_24_stars",
    "LS2_lvl_25_stars",
    "ACH_PEGS_DESTROYED",
    "ACH_MEGA_SCORE_HITS",
    "ACH_TOTAL_STARS",
    "ACH_BALL_MISS_BUCKET",
    "ACH_VOYAGE_FINISHED_LEVELS",
    "ACH_VOYAGE_FINISHED_W_BONUS",
    "ACH_SWEEP_FINISHED_LEVELS",
    "ACH_LV_FINISHED_WITH_3_STARS",
    "ACH_FAR_SHOTS_OF_BALL",
    "TUT_DIALOG_OCCURING",
    "TUT_GOAL_TRACKING",
    "TUT_FIRS_SAFEGUARD",
    "TUT_SAVE_GRACE",
    "TUT_FREE_BALL_POINTS",
    "TUT_FREE_BALL_BUCKET",
    "TUT_FAR_SHOT",
    "_COINS",
    "_LOCAL_WALLET",
    "GAME_TOTAL_SCORE",
    "ALREADY_LIKED",
    "LS_level_reached_2",
    "QA_SWEEP_UNLOCKED",
    "ALREADY_RATE_US_LV_SWEEP",
    "GT_V_SHOOTS_LEFT",
    "GT_V_TOTAL_SCORE",
    "GT_V_FLAME_BALL_POINTS",
    "GT_V_FAR_SHOTS_SCORE",
    "GT_V_N_FAR_SHOT",
    "GT_V_PEGS_HIT",
    "GT_V_PEGS_HIT_SCORE",
    "GT_S_SHOOTS_LEFT",
    "GT_S_TOTAL_SCORE",
    "GT_S_FLAME_BALL_POINTS",
    "GT_S_FAR_SHOT_SCORE",
    "GT_S_N_FAR_SHOT",
    "GT_S_PEGS_HIT",
    "GT_S_PEGS_HIT_SCORE",
    "GT_S_BONUS_MODE_POINTS",
    "GT_V_BONUS_MODE_POINTS",
    "AN_VOYAGE_COMPLETE",
    "AN_SWEEP_COMPLETE",
    "additional_ball_price",
    "TUTORIAL_LVL_2_DONE",
    "TUTORIAL_LVL_4_DONE",
    "flame_ball_price",
    "shreder_ball_price",
    "multi_ball_price",
    "random_ball_price",
    "overlay_frequency",
    "TUT_BUCKET_CONTROL",
    "TUT_GET_READY_LVL_3_DONE",
    "TUT_GET_READY_LVL_7_DONE",
    "TUT_GET_READY_LVL_10_DONE",
    "FREE_COINS_AB_TESTING",
    "max_connection_time",
    "interstitial_probability",
    "interstitial_time_cap"
    };
    /**
     * Becomes true only when loadCloudVariables finishes every call without an exception, and
     * nothing in this class sets it back to false.
     */
    public static boolean CloudVariabledLoaded = false;
    /**
     * Passes each cloud index, from 117 down to 0, to Actions.retrieveCloudValue with 1 as the
     * second argument. An exception at any index is swallowed, skips every lower index, and leaves
     * CloudVariabledLoaded unchanged.
     */
    public static void loadCloudVariables() {
        try {
            // Index 117 corresponds to interstitial_time_cap in CloudVarNames; the calls follow
            // the same descending order as loadPersistentVariables.
            Actions.retrieveCloudValue(117, 1);
            Actions.retrieveCloudValue(116, 1);
            Actions.retrieveCloudValue(115, 1);
            Actions.retrieveCloudValue(114, 1);
            Actions.retrieveCloudValue(113, 1);
            Actions.retrieveCloudValue(112, 1);
            Actions.retrieveCloudValue(111, 1);
            Actions.retrieveCloudValue(110, 1);
            Actions.retrieveCloudValue(109, 1);
            Actions.retrieveCloudValue(108, 1);
            Actions.retrieveCloudValue(107, 1);
            Actions.retrieveCloudValue(106, 1);
            Actions.retrieveCloudValue(105, 1);
            Actions.retrieveCloudValue(104, 1);
            Actions.retrieveCloudValue(103, 1);
            Actions.retrieveCloudValue(102, 1);
            Actions.retrieveCloudValue(101, 1);
            Actions.retrieveCloudValue(100, 1);
            Actions.retrieveCloudValue(99, 1);
            Actions.retrieveCloudValue(98, 1);
            Actions.retrieveCloudValue(97, 1);
            Actions.retrieveCloudValue(96, 1);
            Actions.retrieveCloudValue(95, 1);
            Actions.retrieveCloudValue(94, 1);
            Actions.retrieveCloudValue(93, 1);
            Actions.retrieveCloudValue(92, 1);
            Actions.retrieveCloudValue(91, 1);
            Actions.retrieveCloudValue(90, 1);
            Actions.retrieveCloudValue(89, 1);
            Actions.retrieveCloudValue(88, 1);
            Actions.retrieveCloudValue(87, 1);
            Actions.retrieveCloudValue(86, 1);
            Actions.retrieveCloudValue(85, 1);
            Actions.retrieveCloudValue(84, 1);
            Actions.retrieveCloudValue(83, 1);
            Actions.retrieveCloudValue(82, 1);
            Actions.retrieveCloudValue(81, 1);
            Actions.retrieveCloudValue(80, 1);
            Actions.retrieveCloudValue(79, 1);
            Actions.retrieveCloudValue(78, 1);
            Actions.retrieveCloudValue(77, 1);
            Actions.retrieveCloudValue(76, 1);
            Actions.retrieveCloudValue(75, 1);
            Actions.retrieveCloudValue(74, 1);
            Actions.retrieveCloudValue(73, 1);
            Actions.retrieveCloudValue(72, 1);
            Actions.retrieveCloudValue(71, 1);
            Actions.retrieveCloudValue(70, 1);
            Actions.retrieveCloudValue(69, 1);
            Actions.retrieveCloudValue(68, 1);
            Actions.retrieveCloudValue(67, 1);
            Actions.retrieveCloudValue(66, 1);
            Actions.retrieveCloudValue(65, 1);
            Actions.retrieveCloudValue(64, 1);
            Actions.retrieveCloudValue(63, 1);
            Actions.retrieveCloudValue(62, 1);
            Actions.retrieveCloudValue(61, 1);
            Actions.retrieveCloudValue(60, 1);
            Actions.retrieveCloudValue(59, 1);
            Actions.retrieveCloudValue(58, 1);
            Actions.retrieveCloudValue(57, 1);
            Actions.retrieveCloudValue(56, 1);
            Actions.retrieveCloudValue(55, 1);
            Actions.retrieveCloudValue(54, 1);
            Actions.retrieveCloudValue(53, 1);
            Actions.retrieveCloudValue(52, 1);
            Actions.retrieveCloudValue(51, 1);
            Actions.retrieveCloudValue(50, 1);
            Actions.retrieveCloudValue(49, 1);
            Actions.retrieveCloudValue(48, 1);
            Actions.retrieveCloudValue(47, 1);
            Actions.retrieveCloudValue(46, 1);
            Actions.retrieveCloudValue(45, 1);
            Actions.retrieveCloudValue(44, 1);
            Actions.retrieveCloudValue(43, 1);
            Actions.retrieveCloudValue(42, 1);
            Actions.retrieveCloudValue(41, 1);
            Actions.retrieveCloudValue(40, 1);
            Actions.retrieveCloudValue(39, 1);
            Actions.retrieveCloudValue(38, 1);
            Actions.retrieveCloudValue(37, 1);
            Actions.retrieveCloudValue(36, 1);
            Actions.retrieveCloudValue(35, 1);
            Actions.retrieveCloudValue(34, 1);
            Actions.retrieveCloudValue(33, 1);
            Actions.retrieveCloudValue(32, 1);
            Actions.retrieveCloudValue(31, 1);
            Actions.retrieveCloudValue(30, 1);
            Actions.retrieveCloudValue(29, 1);
            Actions.retrieveCloudValue(28, 1);
            Actions.retrieveCloudValue(27, 1);
            Actions.retrieveCloudValue(26, 1);
            Actions.retrieveCloudValue(25, 1);
            Actions.retrieveCloudValue(24, 1);
            Actions.retrieveCloudValue(23, 1);
            Actions.retrieveCloudValue(22, 1);
            Actions.retrieveCloudValue(21, 1);
            Actions.retrieveCloudValue(20, 1);
            Actions.retrieveCloudValue(19, 1);
            Actions.retrieveCloudValue(18, 1);
            Actions.retrieveCloudValue(17, 1);
            Actions.retrieveCloudValue(16, 1);
            Actions.retrieveCloudValue(15, 1);
            Actions.retrieveCloudValue(14, 1);
            Actions.retrieveCloudValue(13, 1);
            Actions.retrieveCloudValue(12, 1);
            Actions.retrieveCloudValue(11, 1);
            Actions.retrieveCloudValue(10, 1);
            Actions.retrieveCloudValue(9, 1);
            Actions.retrieveCloudValue(8, 1);
            Actions.retrieveCloudValue(7, 1);
            Actions.retrieveCloudValue(6, 1);
            Actions.retrieveCloudValue(5, 1);
            Actions.retrieveCloudValue(4, 1);
            Actions.retrieveCloudValue(3, 1);
            Actions.retrieveCloudValue(2, 1);
            Actions.retrieveCloudValue(1, 1);
            // Index 0 is ZERO, the last slot requested.
            Actions.retrieveCloudValue(0, 1);
            // Reached only after all 118 calls returned without an exception.
            CloudVariabledLoaded = true;
        }
        catch (Exception e) {}
    }
    /**
     * Sets every one of the 118 slots of global_intCloud, so loadArrays must already have
     * allocated the array. init runs this before loadPersistentVariables, so stored values replace
     * these defaults wherever the record has the key.
     */
    public static void defaultCloudVariables() {
        // Indices 117 down to 115 hold the largest defaults, 172800, 144000 and 14400000.
        global_intCloud[117] = 172800;
        global_intCloud[116] = 144000;
        global_intCloud[115] = 14400000;
        // Index 114 defaults to -2880, the only negative default in this method.
        global_intCloud[114] = -2880;
        global_intCloud[113] = 0;
        global_intCloud[112] = 0;
        global_intCloud[111] = 0;
        global_intCloud[110] = 0;
        global_intCloud[109] = 14400;
        // Indices 108, 107, 106, 105 and 102 default to 720000, 576000, 1440000, 288000 and
        // 1152000; the tutorial indices between them default to 0.
        global_intCloud[108] = 720000;
        global_intCloud[107] = 576000;
        global_intCloud[106] = 1440000;
        global_intCloud[105] = 288000;
        global_intCloud[104] = 0;
        global_intCloud[103] = 0;
        global_intCloud[102] = 1152000;
        global_intCloud[101] = 0;
        global_intCloud[100] = 0;
        global_intCloud[99] = 0;
        global_intCloud[98] = 0;
        global_intCloud[97] = 0;
        global_intCloud[96] = 0;
        global_intCloud[95] = 0;
        global_intCloud[94] = 0;
        global_intCloud[93] = 0;
        global_intCloud[92] = 0;
        global_intCloud[91] = 0;
        global_intCloud[90] = 0;
        global_intCloud[89] = 0;
        global_intCloud[88] = 0;
        global_intCloud[87] = 0;
        global_intCloud[86] = 0;
        global_intCloud[85] = 0;
        global_intCloud[84] = 0;
        global_intCloud[83] = 0;
        global_intCloud[82] = 0;
        // Index 81 defaults to 2880, as does index 37 further down.
        global_intCloud[81] = 2880;
        global_intCloud[80] = 0;
        global_intCloud[79] = 0;
        global_intCloud[78] = 0;
        // Index 77 defaults to 2880000.
        global_intCloud[77] = 2880000;
        global_intCloud[76] = 0;
        global_intCloud[75] = 0;
        global_intCloud[74] = 0;
        global_intCloud[73] = 0;
        global_intCloud[72] = 0;
        global_intCloud[71] = 0;
        global_intCloud[70] = 0;
        global_intCloud[69] = 0;
        global_intCloud[68] = 0;
        global_intCloud[67] = 0;
        global_intCloud[66] = 0;
        global_intCloud[65] = 0;
        global_intCloud[64] = 0;
        global_intCloud[63] = 0;
        global_intCloud[62] = 0;
        global_intCloud[61] = 0;
        global_intCloud[60] = 0;
        global_intCloud[59] = 0;
        global_intCloud[58] = 0;
        global_intCloud[57] = 0;
        global_intCloud[56] = 0;
        global_intCloud[55] = 0;
        global_intCloud[54] = 0;
        global_intCloud[53] = 0;
        global_intCloud[52] = 0;
        global_intCloud[51] = 0;
        global_intCloud[50] = 0;
        global_intCloud[49] = 0;
        global_intCloud[48] = 0;
        global_intCloud[47] = 0;
        global_intCloud[46] = 0;
        global_intCloud[45] = 0;
        global_intCloud[44] = 0;
        global_intCloud[43] = 0;
        global_intCloud[42] = 0;
        global_intCloud[41] = 0;
        global_intCloud[40] = 0;
        global_intCloud[39] = 0;
        global_intCloud[38] = 0;
        global_intCloud[37] = 2880;
        global_intCloud[36] = 0;
        global_intCloud[35] = 0;
        global_intCloud[34] = 0;
        global_intCloud[33] = 0;
        global_intCloud[32] = 0;
        global_intCloud[31] = 0;
        global_intCloud[30] = 0;
        global_intCloud[29] = 0;
        global_intCloud[28] = 0;
        global_intCloud[27] = 0;
        global_intCloud[26] = 0;
        global_intCloud[25] = 0;
        global_intCloud[24] = 0;
        global_intCloud[23] = 0;
        global_intCloud[22] = 0;
        global_intCloud[21] = 0;
        global_intCloud[20] = 0;
        global_intCloud[19] = 0;
        global_intCloud[18] = 0;
        global_intCloud[17] = 0;
        global_intCloud[16] = 0;
        global_intCloud[15] = 0;
        global_intCloud[14] = 0;
        global_intCloud[13] = 0;
        global_intCloud[12] = 0;
        global_intCloud[11] = 0;
        global_intCloud[10] = 0;
        global_intCloud[9] = 0;
        global_intCloud[8] = 0;
        global_intCloud[7] = 0;
        global_intCloud[6] = 0;
        global_intCloud[5] = 0;
        // Among the lowest indices, 4 defaults to 23040, 3 and 2 to 14400 and 1 to 273600, while
        // index 0 and indices 5 to 36 apart from 37 stay 0.
        global_intCloud[4] = 23040;
        global_intCloud[3] = 14400;
        global_intCloud[2] = 14400;
        global_intCloud[1] = 273600;
        global_intCloud[0] = 0;
    }
}
