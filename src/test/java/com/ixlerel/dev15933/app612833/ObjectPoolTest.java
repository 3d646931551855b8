/*
 * Exercises ObjectPool through a StringBuilder pool whose releaseElement records each element it
 * is given, so tests can see which elements were displaced. The tests cover ensureCapacity with
 * equal arguments, where each index keeps its own element, and with a larger second argument,
 * where indices 1 and 5 share one element.
 */
package com.ixlerel.dev15933.app612833;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ObjectPoolTest {

	static class Pool extends ObjectPool<StringBuilder> {
		final List<StringBuilder> released = new ArrayList<>();

		Pool() {
			super(4, 4);
		}

		@Override
		protected StringBuilder createElement() {
			return new StringBuilder();
		}

		@Override
		protected void releaseElement(StringBuilder element) {
			released.add(element);
		}

		@Override
		protected StringBuilder[] newArray(int size) {
			return new StringBuilder[size];
		}
	}

	@Test
	public void withoutPositionsEachIndexKeepsItsElement() {
		Pool pool = new Pool();
		pool.ensureCapacity(4, 4);
		StringBuilder first = pool.get(1);
		assertSame(first, pool.get(1));
		assertNotSame(first, pool.get(2));
	}

	@Test
	public void getBeforeEnsureCapacityUsesAFirstChunk() {
		Pool pool = new Pool();
		// No ensureCapacity call comes first, yet index 3 works and keeps its element from one
		// call to the next.
		assertSame(pool.get(3), pool.get(3));
	}

	@Test
	public void withPositionsSharedSlotReleasesTheDisplacedElement() {
		Pool pool = new Pool();
		pool.ensureCapacity(4, 10);
		StringBuilder first = pool.get(1);
		// With ensureCapacity(4, 10), index 5 returns the element made for index 1, and that
		// element is passed to releaseElement once; asking for 5 again releases nothing more.
		assertSame(first, pool.get(5));
		assertEquals(List.of(first), pool.released);
		assertSame(first, pool.get(5));
		assertEquals(1, pool.released.size());
	}

	@Test
	public void growthGoesToTheNextWholeChunkAndKeepsStoredIndices() {
		Pool pool = new Pool();
		pool.ensureCapacity(4, 10);
		StringBuilder one = pool.get(1);
		StringBuilder two = pool.get(2);
		// Growing keeps the elements already stored at indices 1 and 2, and index 11 becomes
		// reachable.
		pool.ensureCapacity(10, 10);
		assertSame(one, pool.get(1));
		assertSame(two, pool.get(2));
		pool.get(11);

		Pool plain = new Pool();
		plain.ensureCapacity(4, 4);
		StringBuilder kept = plain.get(3);
		plain.ensureCapacity(10, 4);
		assertSame(kept, plain.get(3));
		plain.get(11);
		// ensureCapacity(10, 4) rounds 10 up to the next multiple of 4, which is 12, so index 11
		// is the last valid one and 12 is out of bounds.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> plain.get(12));
	}
}
