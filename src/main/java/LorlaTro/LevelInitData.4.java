package LorlaTro;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.Variables;
import com.norrolio.support.MemorySupport;

/**
 * Per-type teardown of sprite variables. The slot indices in each case are fixed per custom type.
 * If a type gains, loses or moves a property, the matching case has to change with it, or the old
 * slot's entry stays in numProperty or instProperty.
 */
public final class LevelInitData {

    // Releases the numeric properties and instance property collections that a sprite
    // of the given type owns.
    public static final void disposeOfSpriteVariables(short customID, BasicSprite sprite1) {
	// Dispatch is by custom type only. An ID with no case falls through to default, and nothing is
	// released for it. In every case, numeric slots go through numProperty.remove and collection
	// slots through instProperty. The index just below each collection slot is never touched here,
	// so a case's indices can have gaps without any slot being missed.
	switch (customID) {
	// Type 1 has numbers at 0, 1 and 4 and a collection at 3. Slot 2 is the gap below the
	// collection.
	case 1: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    int key = Variables.propertyKey(sprite1, 3);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    // Each collection slot takes two steps in this order: disposeOfInstanceProperty on the
	    // collection, then MemorySupport.release on the collection itself. Swapping them would
	    // hand a collection that has already been released to disposeOfInstanceProperty.
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    break;
	}
	case 2: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	// Type 5 has a collection at 1 and numbers at 2 to 4. Slot 0 is the gap below the collection.
	case 5: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    break;
	}
	case 6: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	// Type 8 has collections at 1 and 3 and numbers at 4 and 5. Slots 0 and 2 are the gaps below
	// the collections.
	case 8: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    int key1 = Variables.propertyKey(sprite1, 3);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    break;
	}
	// Type 10 has numbers at 0 to 2 and no collections.
	case 10: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    break;
	}
	case 17: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	case 22: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	// Type 24 has numbers at 0 to 11, 14 and 15 and one collection at 13. That is 14 numeric
	// removals and one collection, with slot 12 as the gap.
	case 24: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 8));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 9));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 10));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 11));
	    int key = Variables.propertyKey(sprite1, 13);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 14));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 15));
	    break;
	}
	// Type 25 has numbers at 0 to 5 and a collection at 7. Slot 6 is the gap.
	case 25: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    int key = Variables.propertyKey(sprite1, 7);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	case 63: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	case 65: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	// Type 66 spans slots 0 to 87. Its collections are at 6, 9, 27, 64 and 87, and its numbers
	// fill 0–4, 7, 10–25, 28–62 and 65–85. That gives 5 + 1 + 16 + 35 + 21 = 78 numeric removals
	// and 5 collections. The 5 gaps at 5, 8, 26, 63 and 86 bring the span to 88 indices.
	case 66: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    int key = Variables.propertyKey(sprite1, 6);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    int key1 = Variables.propertyKey(sprite1, 9);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 10));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 11));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 12));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 13));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 14));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 15));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 16));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 17));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 18));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 19));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 20));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 21));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 22));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 23));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 24));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 25));
	    // The collection at 27 sits between numeric runs 10–25 and 28–62. Slot 26 is its gap.
	    int key2 = Variables.propertyKey(sprite1, 27);
	    SpriteCollection tempInstProperty2 = Variables.instProperty.get(key2);
	    disposeOfInstanceProperty(tempInstProperty2);
	    MemorySupport.release(tempInstProperty2);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 28));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 29));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 30));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 31));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 32));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 33));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 34));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 35));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 36));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 37));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 38));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 39));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 40));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 41));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 42));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 43));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 44));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 45));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 46));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 47));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 48));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 49));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 50));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 51));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 52));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 53));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 54));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 55));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 56));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 57));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 58));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 59));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 60));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 61));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 62));
	    // The collection at 64 splits the numeric runs 28–62 and 65–85.
	    int key3 = Variables.propertyKey(sprite1, 64);
	    SpriteCollection tempInstProperty3 = Variables.instProperty.get(key3);
	    disposeOfInstanceProperty(tempInstProperty3);
	    MemorySupport.release(tempInstProperty3);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 65));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 66));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 67));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 68));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 69));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 70));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 71));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 72));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 73));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 74));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 75));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 76));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 77));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 78));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 79));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 80));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 81));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 82));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 83));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 84));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 85));
	    // The last slot of type 66 is the collection at 87. No numeric slot follows it.
	    int key4 = Variables.propertyKey(sprite1, 87);
	    SpriteCollection tempInstProperty4 = Variables.instProperty.get(key4);
	    disposeOfInstanceProperty(tempInstProperty4);
	    MemorySupport.release(tempInstProperty4);
	    break;
	}
	// Type 67 starts at slot 3, so slots 0 to 2 are not released by this case. It runs up to slot
	// 112 with 18 collections and 74 numeric slots. Counted as 110 indices, that is 74 numbers, 18
	// collections and 18 gaps.
	case 67: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    int key = Variables.propertyKey(sprite1, 8);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 9));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 10));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 11));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 12));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 13));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 14));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 15));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 16));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 17));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 18));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 19));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 20));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 21));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 22));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 23));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 24));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 25));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 26));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 27));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 28));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 29));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 30));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 31));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 32));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 33));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 34));
	    // Four collections in a row at 36, 38, 40 and 42, each with its own gap at the odd index
	    // below.
	    int key1 = Variables.propertyKey(sprite1, 36);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    int key2 = Variables.propertyKey(sprite1, 38);
	    SpriteCollection tempInstProperty2 = Variables.instProperty.get(key2);
	    disposeOfInstanceProperty(tempInstProperty2);
	    MemorySupport.release(tempInstProperty2);
	    int key3 = Variables.propertyKey(sprite1, 40);
	    SpriteCollection tempInstProperty3 = Variables.instProperty.get(key3);
	    disposeOfInstanceProperty(tempInstProperty3);
	    MemorySupport.release(tempInstProperty3);
	    int key4 = Variables.propertyKey(sprite1, 42);
	    SpriteCollection tempInstProperty4 = Variables.instProperty.get(key4);
	    disposeOfInstanceProperty(tempInstProperty4);
	    MemorySupport.release(tempInstProperty4);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 43));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 44));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 45));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 46));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 47));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 48));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 49));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 50));
	    // Three more collections back to back at 52, 54 and 56, after the numeric run 43 to 50.
	    int key5 = Variables.propertyKey(sprite1, 52);
	    SpriteCollection tempInstProperty5 = Variables.instProperty.get(key5);
	    disposeOfInstanceProperty(tempInstProperty5);
	    MemorySupport.release(tempInstProperty5);
	    int key6 = Variables.propertyKey(sprite1, 54);
	    SpriteCollection tempInstProperty6 = Variables.instProperty.get(key6);
	    disposeOfInstanceProperty(tempInstProperty6);
	    MemorySupport.release(tempInstProperty6);
	    int key7 = Variables.propertyKey(sprite1, 56);
	    SpriteCollection tempInstProperty7 = Variables.instProperty.get(key7);
	    disposeOfInstanceProperty(tempInstProperty7);
	    MemorySupport.release(tempInstProperty7);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 57));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 58));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 59));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 60));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 61));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 62));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 63));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 64));
	    // Collections at 66 and 68, then numbers 69 to 71.
	    int key8 = Variables.propertyKey(sprite1, 66);
	    SpriteCollection tempInstProperty8 = Variables.instProperty.get(key8);
	    disposeOfInstanceProperty(tempInstProperty8);
	    MemorySupport.release(tempInstProperty8);
	    int key9 = Variables.propertyKey(sprite1, 68);
	    SpriteCollection tempInstProperty9 = Variables.instProperty.get(key9);
	    disposeOfInstanceProperty(tempInstProperty9);
	    MemorySupport.release(tempInstProperty9);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 69));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 70));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 71));
	    int key10 = Variables.propertyKey(sprite1, 73);
	    SpriteCollection tempInstProperty10 = Variables.instProperty.get(key10);
	    disposeOfInstanceProperty(tempInstProperty10);
	    MemorySupport.release(tempInstProperty10);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 74));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 75));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 76));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 77));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 78));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 79));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 80));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 81));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 82));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 83));
	    int key11 = Variables.propertyKey(sprite1, 85);
	    SpriteCollection tempInstProperty11 = Variables.instProperty.get(key11);
	    disposeOfInstanceProperty(tempInstProperty11);
	    MemorySupport.release(tempInstProperty11);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 86));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 87));
	    int key12 = Variables.propertyKey(sprite1, 89);
	    SpriteCollection tempInstProperty12 = Variables.instProperty.get(key12);
	    disposeOfInstanceProperty(tempInstProperty12);
	    MemorySupport.release(tempInstProperty12);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 90));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 91));
	    int key13 = Variables.propertyKey(sprite1, 93);
	    SpriteCollection tempInstProperty13 = Variables.instProperty.get(key13);
	    disposeOfInstanceProperty(tempInstProperty13);
	    MemorySupport.release(tempInstProperty13);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 94));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 95));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 96));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 97));
	    int key14 = Variables.propertyKey(sprite1, 99);
	    SpriteCollection tempInstProperty14 = Variables.instProperty.get(key14);
	    disposeOfInstanceProperty(tempInstProperty14);
	    MemorySupport.release(tempInstProperty14);
	    // Single numeric slots at 100 and 103 sit between collections at 99, 102 and 105.
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 100));
	    int key15 = Variables.propertyKey(sprite1, 102);
	    SpriteCollection tempInstProperty15 = Variables.instProperty.get(key15);
	    disposeOfInstanceProperty(tempInstProperty15);
	    MemorySupport.release(tempInstProperty15);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 103));
	    int key16 = Variables.propertyKey(sprite1, 105);
	    SpriteCollection tempInstProperty16 = Variables.instProperty.get(key16);
	    disposeOfInstanceProperty(tempInstProperty16);
	    MemorySupport.release(tempInstProperty16);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 106));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 107));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 108));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 109));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 110));
	    // The last slot of type 67 is 112. Type 80 begins at 113, so the two ranges meet without
	    // overlapping.
	    int key17 = Variables.propertyKey(sprite1, 112);
	    SpriteCollection tempInstProperty17 = Variables.instProperty.get(key17);
	    disposeOfInstanceProperty(tempInstProperty17);
	    MemorySupport.release(tempInstProperty17);
	    break;
	}
	case 70: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	// Type 71 has a collection at 1 and numbers at 2 and 3.
	case 71: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    break;
	}
	// Type 72 has numbers at 0 to 4 and no collections.
	case 72: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    break;
	}
	// Type 76 touches nothing below 40. It has collections at 40, 42 and 50 and numbers at 43–48
	// and 51–58. The ranges of cases 76, 77, 93, 251, 249 and 250 follow one another with no
	// shared index: 40–58, 59–64, 65–69, 70–74, 75–88 and 89–94.
	case 76: {
	    int key = Variables.propertyKey(sprite1, 40);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    int key1 = Variables.propertyKey(sprite1, 42);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 43));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 44));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 45));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 46));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 47));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 48));
	    int key2 = Variables.propertyKey(sprite1, 50);
	    SpriteCollection tempInstProperty2 = Variables.instProperty.get(key2);
	    disposeOfInstanceProperty(tempInstProperty2);
	    MemorySupport.release(tempInstProperty2);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 51));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 52));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 53));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 54));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 55));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 56));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 57));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 58));
	    break;
	}
	// Type 77 starts at 59, one past type 76's last slot. It has numbers at 59–61 and 64 and a
	// collection at 63.
	case 77: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 59));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 60));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 61));
	    int key = Variables.propertyKey(sprite1, 63);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 64));
	    break;
	}
	// Type 80 starts at 113. It has numbers at 113–116 and 135–146 and twelve collections. Nine of
	// them run at every even index from 118 to 134, and three more sit at 148, 150 and 152.
	case 80: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 113));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 114));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 115));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 116));
	    int key = Variables.propertyKey(sprite1, 118);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    int key1 = Variables.propertyKey(sprite1, 120);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    int key2 = Variables.propertyKey(sprite1, 122);
	    SpriteCollection tempInstProperty2 = Variables.instProperty.get(key2);
	    disposeOfInstanceProperty(tempInstProperty2);
	    MemorySupport.release(tempInstProperty2);
	    int key3 = Variables.propertyKey(sprite1, 124);
	    SpriteCollection tempInstProperty3 = Variables.instProperty.get(key3);
	    disposeOfInstanceProperty(tempInstProperty3);
	    MemorySupport.release(tempInstProperty3);
	    int key4 = Variables.propertyKey(sprite1, 126);
	    SpriteCollection tempInstProperty4 = Variables.instProperty.get(key4);
	    disposeOfInstanceProperty(tempInstProperty4);
	    MemorySupport.release(tempInstProperty4);
	    int key5 = Variables.propertyKey(sprite1, 128);
	    SpriteCollection tempInstProperty5 = Variables.instProperty.get(key5);
	    disposeOfInstanceProperty(tempInstProperty5);
	    MemorySupport.release(tempInstProperty5);
	    int key6 = Variables.propertyKey(sprite1, 130);
	    SpriteCollection tempInstProperty6 = Variables.instProperty.get(key6);
	    disposeOfInstanceProperty(tempInstProperty6);
	    MemorySupport.release(tempInstProperty6);
	    int key7 = Variables.propertyKey(sprite1, 132);
	    SpriteCollection tempInstProperty7 = Variables.instProperty.get(key7);
	    disposeOfInstanceProperty(tempInstProperty7);
	    MemorySupport.release(tempInstProperty7);
	    int key8 = Variables.propertyKey(sprite1, 134);
	    SpriteCollection tempInstProperty8 = Variables.instProperty.get(key8);
	    disposeOfInstanceProperty(tempInstProperty8);
	    MemorySupport.release(tempInstProperty8);
	    // Numeric run 135 to 146 sits between the two groups of collections. Slot 147 is the gap
	    // below the collection at 148.
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 135));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 136));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 137));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 138));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 139));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 140));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 141));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 142));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 143));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 144));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 145));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 146));
	    int key9 = Variables.propertyKey(sprite1, 148);
	    SpriteCollection tempInstProperty9 = Variables.instProperty.get(key9);
	    disposeOfInstanceProperty(tempInstProperty9);
	    MemorySupport.release(tempInstProperty9);
	    int key10 = Variables.propertyKey(sprite1, 150);
	    SpriteCollection tempInstProperty10 = Variables.instProperty.get(key10);
	    disposeOfInstanceProperty(tempInstProperty10);
	    MemorySupport.release(tempInstProperty10);
	    int key11 = Variables.propertyKey(sprite1, 152);
	    SpriteCollection tempInstProperty11 = Variables.instProperty.get(key11);
	    disposeOfInstanceProperty(tempInstProperty11);
	    MemorySupport.release(tempInstProperty11);
	    break;
	}
	// Type 82 has numbers at 0 and 1.
	case 82: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    break;
	}
	// Type 90 has collections at 1 and 8 and numbers at 2 to 6. Slot 7 is the gap below the second
	// collection.
	case 90: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    int key1 = Variables.propertyKey(sprite1, 8);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    break;
	}
	// Type 91 has numbers at 0 to 4 and no collections.
	case 91: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    break;
	}
	// Type 93 has only the numbers 65 to 69. Slots below 65 are not released here. The range
	// begins one past type 77's last slot.
	case 93: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 65));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 66));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 67));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 68));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 69));
	    break;
	}
	// Type 96 has numbers at 0–4, 7–24 and 29–32 and collections at 6, 26 and 28. Slots 5, 25 and
	// 27 are gaps.
	case 96: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    int key = Variables.propertyKey(sprite1, 6);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 8));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 9));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 10));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 11));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 12));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 13));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 14));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 15));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 16));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 17));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 18));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 19));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 20));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 21));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 22));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 23));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 24));
	    int key1 = Variables.propertyKey(sprite1, 26);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    int key2 = Variables.propertyKey(sprite1, 28);
	    SpriteCollection tempInstProperty2 = Variables.instProperty.get(key2);
	    disposeOfInstanceProperty(tempInstProperty2);
	    MemorySupport.release(tempInstProperty2);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 29));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 30));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 31));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 32));
	    break;
	}
	// Type 99 has numbers at 0 to 9 and no collections.
	case 99: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 8));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 9));
	    break;
	}
	// Type 105 has collections at 1, 9, 18, 29 and every even slot from 32 to 42, which makes ten
	// in all. Its numbers are at 2–7, 10–16, 19–27 and 30.
	case 105: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    int key1 = Variables.propertyKey(sprite1, 9);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 10));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 11));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 12));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 13));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 14));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 15));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 16));
	    int key2 = Variables.propertyKey(sprite1, 18);
	    SpriteCollection tempInstProperty2 = Variables.instProperty.get(key2);
	    disposeOfInstanceProperty(tempInstProperty2);
	    MemorySupport.release(tempInstProperty2);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 19));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 20));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 21));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 22));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 23));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 24));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 25));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 26));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 27));
	    int key3 = Variables.propertyKey(sprite1, 29);
	    SpriteCollection tempInstProperty3 = Variables.instProperty.get(key3);
	    disposeOfInstanceProperty(tempInstProperty3);
	    MemorySupport.release(tempInstProperty3);
	    // The number at 30 is the only numeric slot between the collection at 29 and the
	    // collection run starting at 32.
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 30));
	    int key4 = Variables.propertyKey(sprite1, 32);
	    SpriteCollection tempInstProperty4 = Variables.instProperty.get(key4);
	    disposeOfInstanceProperty(tempInstProperty4);
	    MemorySupport.release(tempInstProperty4);
	    int key5 = Variables.propertyKey(sprite1, 34);
	    SpriteCollection tempInstProperty5 = Variables.instProperty.get(key5);
	    disposeOfInstanceProperty(tempInstProperty5);
	    MemorySupport.release(tempInstProperty5);
	    int key6 = Variables.propertyKey(sprite1, 36);
	    SpriteCollection tempInstProperty6 = Variables.instProperty.get(key6);
	    disposeOfInstanceProperty(tempInstProperty6);
	    MemorySupport.release(tempInstProperty6);
	    int key7 = Variables.propertyKey(sprite1, 38);
	    SpriteCollection tempInstProperty7 = Variables.instProperty.get(key7);
	    disposeOfInstanceProperty(tempInstProperty7);
	    MemorySupport.release(tempInstProperty7);
	    int key8 = Variables.propertyKey(sprite1, 40);
	    SpriteCollection tempInstProperty8 = Variables.instProperty.get(key8);
	    disposeOfInstanceProperty(tempInstProperty8);
	    MemorySupport.release(tempInstProperty8);
	    int key9 = Variables.propertyKey(sprite1, 42);
	    SpriteCollection tempInstProperty9 = Variables.instProperty.get(key9);
	    disposeOfInstanceProperty(tempInstProperty9);
	    MemorySupport.release(tempInstProperty9);
	    break;
	}
	// Type 120 has collections at 1, 3 and 6 and a single number at 4. Slot 5 is the gap below the
	// collection at 6.
	case 120: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    int key1 = Variables.propertyKey(sprite1, 3);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    int key2 = Variables.propertyKey(sprite1, 6);
	    SpriteCollection tempInstProperty2 = Variables.instProperty.get(key2);
	    disposeOfInstanceProperty(tempInstProperty2);
	    MemorySupport.release(tempInstProperty2);
	    break;
	}
	// Type 121 has numbers at 0 to 9 and a collection at 11. Slot 10 is the gap.
	case 121: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 8));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 9));
	    int key = Variables.propertyKey(sprite1, 11);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	// Type 122 has collections at 1 and 3 and no numeric slots.
	case 122: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    int key1 = Variables.propertyKey(sprite1, 3);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    break;
	}
	case 145: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	case 149: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	// Type 152 has a number at 0 and a collection at 2.
	case 152: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    int key = Variables.propertyKey(sprite1, 2);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	case 159: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	// Type 160 has a number at 0 and collections at 2, 4 and 6.
	case 160: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    int key = Variables.propertyKey(sprite1, 2);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    int key1 = Variables.propertyKey(sprite1, 4);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    int key2 = Variables.propertyKey(sprite1, 6);
	    SpriteCollection tempInstProperty2 = Variables.instProperty.get(key2);
	    disposeOfInstanceProperty(tempInstProperty2);
	    MemorySupport.release(tempInstProperty2);
	    break;
	}
	// Type 161 has numbers at 0 and 1. Type 162 below has the same layout.
	case 161: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    break;
	}
	case 162: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    break;
	}
	// Type 172 has numbers at 0 to 4 and collections at 6, 8 and 10.
	case 172: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    int key = Variables.propertyKey(sprite1, 6);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    int key1 = Variables.propertyKey(sprite1, 8);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    int key2 = Variables.propertyKey(sprite1, 10);
	    SpriteCollection tempInstProperty2 = Variables.instProperty.get(key2);
	    disposeOfInstanceProperty(tempInstProperty2);
	    MemorySupport.release(tempInstProperty2);
	    break;
	}
	case 173: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	// Type 177 has numbers at 0 to 4.
	case 177: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    break;
	}
	// Type 180 has a collection at 1 and numbers at 2 to 11.
	case 180: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 8));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 9));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 10));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 11));
	    break;
	}
	// Type 181 has numbers at 0 to 3.
	case 181: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    break;
	}
	// Type 182 has ten collections, at 1, 3, 11, 13, 19, 22, 27, 30, 32 and 34. Its numbers are at
	// 4–9, 14–17, 20, 23–25, 28 and 35–37.
	case 182: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    int key1 = Variables.propertyKey(sprite1, 3);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 8));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 9));
	    int key2 = Variables.propertyKey(sprite1, 11);
	    SpriteCollection tempInstProperty2 = Variables.instProperty.get(key2);
	    disposeOfInstanceProperty(tempInstProperty2);
	    MemorySupport.release(tempInstProperty2);
	    int key3 = Variables.propertyKey(sprite1, 13);
	    SpriteCollection tempInstProperty3 = Variables.instProperty.get(key3);
	    disposeOfInstanceProperty(tempInstProperty3);
	    MemorySupport.release(tempInstProperty3);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 14));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 15));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 16));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 17));
	    int key4 = Variables.propertyKey(sprite1, 19);
	    SpriteCollection tempInstProperty4 = Variables.instProperty.get(key4);
	    disposeOfInstanceProperty(tempInstProperty4);
	    MemorySupport.release(tempInstProperty4);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 20));
	    int key5 = Variables.propertyKey(sprite1, 22);
	    SpriteCollection tempInstProperty5 = Variables.instProperty.get(key5);
	    disposeOfInstanceProperty(tempInstProperty5);
	    MemorySupport.release(tempInstProperty5);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 23));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 24));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 25));
	    int key6 = Variables.propertyKey(sprite1, 27);
	    SpriteCollection tempInstProperty6 = Variables.instProperty.get(key6);
	    disposeOfInstanceProperty(tempInstProperty6);
	    MemorySupport.release(tempInstProperty6);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 28));
	    int key7 = Variables.propertyKey(sprite1, 30);
	    SpriteCollection tempInstProperty7 = Variables.instProperty.get(key7);
	    disposeOfInstanceProperty(tempInstProperty7);
	    MemorySupport.release(tempInstProperty7);
	    int key8 = Variables.propertyKey(sprite1, 32);
	    SpriteCollection tempInstProperty8 = Variables.instProperty.get(key8);
	    disposeOfInstanceProperty(tempInstProperty8);
	    MemorySupport.release(tempInstProperty8);
	    int key9 = Variables.propertyKey(sprite1, 34);
	    SpriteCollection tempInstProperty9 = Variables.instProperty.get(key9);
	    disposeOfInstanceProperty(tempInstProperty9);
	    MemorySupport.release(tempInstProperty9);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 35));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 36));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 37));
	    break;
	}
	// Type 184 has numbers at 0 to 14 and no collections.
	case 184: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 8));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 9));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 10));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 11));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 12));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 13));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 14));
	    break;
	}
	// Type 194 has numbers at 0–4 and 7–9 and collections at 6 and 11.
	case 194: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    int key = Variables.propertyKey(sprite1, 6);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 8));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 9));
	    int key1 = Variables.propertyKey(sprite1, 11);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    break;
	}
	// Type 204 has numbers at 0 to 3.
	case 204: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    break;
	}
	case 209: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	case 211: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	// Type 216 has numbers at 0 to 2 and a collection at 4.
	case 216: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    int key = Variables.propertyKey(sprite1, 4);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	// Type 218 has numbers at 0 and 1. Types 222 and 229 below have the same layout.
	case 218: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    break;
	}
	case 222: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    break;
	}
	case 229: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    break;
	}
	// Type 249 covers 75 to 88. It has numbers at 75–78, 81–85 and 88 and collections at 80 and
	// 87. It starts one past type 251's last slot at 74 and ends one before type 250's first slot
	// at 89.
	case 249: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 75));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 76));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 77));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 78));
	    int key = Variables.propertyKey(sprite1, 80);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 81));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 82));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 83));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 84));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 85));
	    int key1 = Variables.propertyKey(sprite1, 87);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 88));
	    break;
	}
	// Type 250 covers 89 to 94. It has numbers at 89 and 92 and collections at 91 and 94.
	case 250: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 89));
	    int key = Variables.propertyKey(sprite1, 91);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 92));
	    int key1 = Variables.propertyKey(sprite1, 94);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    break;
	}
	// Type 251 covers 70 to 74. It has a number at 70, a collection at 72 and numbers at 73 and
	// 74. The range begins one past type 93's last slot at 69.
	case 251: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 70));
	    int key = Variables.propertyKey(sprite1, 72);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 73));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 74));
	    break;
	}
	// Type 252 has seven collections, at 5, 9, 11, 15, 17, 20 and 38. Its numbers are at 0–3, 6–7,
	// 12–13, 18 and 21–36.
	case 252: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    int key = Variables.propertyKey(sprite1, 5);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    int key1 = Variables.propertyKey(sprite1, 9);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    int key2 = Variables.propertyKey(sprite1, 11);
	    SpriteCollection tempInstProperty2 = Variables.instProperty.get(key2);
	    disposeOfInstanceProperty(tempInstProperty2);
	    MemorySupport.release(tempInstProperty2);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 12));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 13));
	    int key3 = Variables.propertyKey(sprite1, 15);
	    SpriteCollection tempInstProperty3 = Variables.instProperty.get(key3);
	    disposeOfInstanceProperty(tempInstProperty3);
	    MemorySupport.release(tempInstProperty3);
	    int key4 = Variables.propertyKey(sprite1, 17);
	    SpriteCollection tempInstProperty4 = Variables.instProperty.get(key4);
	    disposeOfInstanceProperty(tempInstProperty4);
	    MemorySupport.release(tempInstProperty4);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 18));
	    int key5 = Variables.propertyKey(sprite1, 20);
	    SpriteCollection tempInstProperty5 = Variables.instProperty.get(key5);
	    disposeOfInstanceProperty(tempInstProperty5);
	    MemorySupport.release(tempInstProperty5);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 21));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 22));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 23));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 24));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 25));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 26));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 27));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 28));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 29));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 30));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 31));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 32));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 33));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 34));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 35));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 36));
	    // The last slot of type 252 is the collection at 38. Slot 37 is its gap.
	    int key6 = Variables.propertyKey(sprite1, 38);
	    SpriteCollection tempInstProperty6 = Variables.instProperty.get(key6);
	    disposeOfInstanceProperty(tempInstProperty6);
	    MemorySupport.release(tempInstProperty6);
	    break;
	}
	// Type 305 has a number at 0 and a collection at 2.
	case 305: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    int key = Variables.propertyKey(sprite1, 2);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	case 308: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	// Type 309 has numbers at 0 to 2.
	case 309: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    break;
	}
	case 330: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	case 359: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	// Type 388 has numbers at 0 to 7 and no collections. Type 394 has the same layout.
	case 388: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    break;
	}
	// Type 389 has collections at 1 and 5 and numbers at 2 and 3. Slot 4 is the gap below the
	// second collection.
	case 389: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    int key1 = Variables.propertyKey(sprite1, 5);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    break;
	}
	// Type 390 has numbers at 0 to 11 and a collection at 13. Slot 12 is the gap.
	case 390: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 8));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 9));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 10));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 11));
	    int key = Variables.propertyKey(sprite1, 13);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	// Type 391 has nine collections, at 1, 3, 5, 7, 16, 18, 22, 24 and 32. Its numbers are at
	// 8–14, 19–20 and 25–30.
	case 391: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    int key1 = Variables.propertyKey(sprite1, 3);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    int key2 = Variables.propertyKey(sprite1, 5);
	    SpriteCollection tempInstProperty2 = Variables.instProperty.get(key2);
	    disposeOfInstanceProperty(tempInstProperty2);
	    MemorySupport.release(tempInstProperty2);
	    int key3 = Variables.propertyKey(sprite1, 7);
	    SpriteCollection tempInstProperty3 = Variables.instProperty.get(key3);
	    disposeOfInstanceProperty(tempInstProperty3);
	    MemorySupport.release(tempInstProperty3);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 8));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 9));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 10));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 11));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 12));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 13));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 14));
	    int key4 = Variables.propertyKey(sprite1, 16);
	    SpriteCollection tempInstProperty4 = Variables.instProperty.get(key4);
	    disposeOfInstanceProperty(tempInstProperty4);
	    MemorySupport.release(tempInstProperty4);
	    int key5 = Variables.propertyKey(sprite1, 18);
	    SpriteCollection tempInstProperty5 = Variables.instProperty.get(key5);
	    disposeOfInstanceProperty(tempInstProperty5);
	    MemorySupport.release(tempInstProperty5);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 19));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 20));
	    int key6 = Variables.propertyKey(sprite1, 22);
	    SpriteCollection tempInstProperty6 = Variables.instProperty.get(key6);
	    disposeOfInstanceProperty(tempInstProperty6);
	    MemorySupport.release(tempInstProperty6);
	    int key7 = Variables.propertyKey(sprite1, 24);
	    SpriteCollection tempInstProperty7 = Variables.instProperty.get(key7);
	    disposeOfInstanceProperty(tempInstProperty7);
	    MemorySupport.release(tempInstProperty7);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 25));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 26));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 27));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 28));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 29));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 30));
	    int key8 = Variables.propertyKey(sprite1, 32);
	    SpriteCollection tempInstProperty8 = Variables.instProperty.get(key8);
	    disposeOfInstanceProperty(tempInstProperty8);
	    MemorySupport.release(tempInstProperty8);
	    break;
	}
	case 394: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    break;
	}
	case 399: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	case 400: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	// Type 402 has numbers at 0, 3–4 and 7–9 and collections at 2 and 6.
	case 402: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    int key = Variables.propertyKey(sprite1, 2);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    int key1 = Variables.propertyKey(sprite1, 6);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 8));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 9));
	    break;
	}
	case 403: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	// Type 405 has numbers at 0 to 2.
	case 405: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    break;
	}
	// Type 411 has numbers at 0 to 4. Types 423 and 461 have the same layout.
	case 411: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    break;
	}
	// Type 412 has a number at 0, a collection at 2 and numbers at 3 to 7.
	case 412: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    int key = Variables.propertyKey(sprite1, 2);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    break;
	}
	case 419: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	case 422: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	case 423: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    break;
	}
	case 429: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	case 434: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	case 435: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	// Type 438 has collections at 1 and 3 and no numeric slots.
	case 438: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    int key1 = Variables.propertyKey(sprite1, 3);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    break;
	}
	case 449: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	case 450: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    break;
	}
	case 455: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	// Type 456 has numbers at 0 to 2.
	case 456: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    break;
	}
	case 457: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	// Type 460 releases only the number at slot 9. Slots 0 to 8 are not released by this case.
	case 460: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 9));
	    break;
	}
	case 461: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    break;
	}
	case 463: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    break;
	}
	// Type 464 has numbers at 0–3 and 8 and collections at 5 and 7. Slot 6 is the gap below the
	// collection at 7.
	case 464: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    int key = Variables.propertyKey(sprite1, 5);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    int key1 = Variables.propertyKey(sprite1, 7);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 8));
	    break;
	}
	// Type 465 has a collection at 1 and a number at 2.
	case 465: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    break;
	}
	// Type 472 has a number at 0 and a collection at 2.
	case 472: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    int key = Variables.propertyKey(sprite1, 2);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	// Type 476 has numbers at 0 to 5.
	case 476: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    break;
	}
	case 479: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	// Type 480 has numbers at 0 and 5 and collections at 2 and 4.
	case 480: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    int key = Variables.propertyKey(sprite1, 2);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    int key1 = Variables.propertyKey(sprite1, 4);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    break;
	}
	case 485: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	// Type 488 releases only the number at slot 14. Slots 0 to 13 are not released by this case.
	case 488: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 14));
	    break;
	}
	// Type 489 has numbers at 0–2, 5–6, 9–10 and 13 and collections at 4, 8 and 12.
	case 489: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    int key = Variables.propertyKey(sprite1, 4);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    int key1 = Variables.propertyKey(sprite1, 8);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 9));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 10));
	    int key2 = Variables.propertyKey(sprite1, 12);
	    SpriteCollection tempInstProperty2 = Variables.instProperty.get(key2);
	    disposeOfInstanceProperty(tempInstProperty2);
	    MemorySupport.release(tempInstProperty2);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 13));
	    break;
	}
	case 492: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    break;
	}
	case 493: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	// Any custom type not listed above releases nothing. No error is raised for an unknown ID.
	default:
	    break;
	}// switch end

    }// method end
}
