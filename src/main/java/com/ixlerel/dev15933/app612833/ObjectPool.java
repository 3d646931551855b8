/*
 * Keeps lazily created elements in an array whose type, creation and release come from the
 * subclass. ensureCapacity records the logical size and builds or grows the array, and get creates
 * an element the first time its slot is read. When the array is shorter than the size, get maps an
 * index to index modulo length and uses positions to record which index holds each slot.
 */
package com.ixlerel.dev15933.app612833;

import java.util.Arrays;

public abstract class ObjectPool<E> {

	private E[] elements;
	private int size;
	private int minSize;
	private int chunkSize;
	private int[] positions;

	protected ObjectPool(final int minSize, final int chunkSize) {
		this.minSize = minSize;
		this.chunkSize = chunkSize;
	}

	protected abstract E createElement();

	public final void ensureCapacity(final int minSize, final int size) {
		if (elements != null && minSize > elements.length) {
			// Rounds minSize up to a whole number of chunks: minSize 25 with chunkSize 10 gives
			// factor 3 and 30 slots, and minSize 20 also gives 30.
			final int factor = minSize / chunkSize + 1;
			final int newSize = factor * chunkSize;
			if (positions != null) {
				if (elements == null || elements.length < positions.length) {
					throw new IllegalStateException("positions.length > elements.length");
				} else {
					final E[] oldElements = elements;
					final int[] oldPositions = positions;
					elements = newArray(newSize);
					positions = new int[newSize];
					Arrays.fill(positions, -1);
					// Occupied slots move to position modulo newSize; unclaimed slots (-1) pass
					// any element they hold to releaseElement.
					for (int i=0; i< oldPositions.length; i++) {
						final int position = oldPositions[i];
						if (position != -1) {
							final int remainder = position % newSize;
							elements[remainder] = oldElements[i];
							positions[remainder] = position;
						} else {
							E element = oldElements[i];
							if (element != null) {
								releaseElement(element);
							}
						}
					}
				}
			} else if (elements != null) {
				// increase only
				E[] newElements = newArray(newSize);
				System.arraycopy(elements, 0, newElements, 0, elements.length);
				elements = newElements;
			}
		}
		if (elements == null) {
			// A size within the larger of the two minimums gets a plain array with no positions;
			// otherwise a chunk-sized array whose positions start at -1, meaning unclaimed.
			if (size <=  Math.max(minSize, this.minSize)) {
				elements = newArray(Math.max(size, minSize));
				positions = null;
			} else {
				final int newSize = Math.max(minSize, chunkSize);
				elements = newArray(newSize);
				positions = new int[newSize];
				Arrays.fill(positions, -1);
			}
		}
		this.size = size;
	}

	protected abstract void releaseElement(E element);

	public final E get(final int index) {
		ensureCapacity(elements != null ? elements.length : chunkSize, size);
		if (elements != null) {
			if (elements.length >= size) {
				final E element = elements[index];
				if (element == null) {
					E newElement = createElement();
					elements[index] = newElement;
				}
			} else {
				final int remainder = index % elements.length;
				final E element = elements[remainder];
				if (element == null) {
					E newElement = createElement();
					elements[remainder] = newElement;
				} else if (positions == null || positions[remainder] != index) {
					releaseElement(element);
				}
				if (positions != null) {
					positions[remainder] = index;
				}
			}
		}
		return elements == null ? null : elements[elements.length >= size ? index : index % elements.length];
	}

	protected abstract E[] newArray(int size);
}
