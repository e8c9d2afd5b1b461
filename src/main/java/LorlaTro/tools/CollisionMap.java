package LorlaTro.tools;

/**
 * Pixel mask of one sprite frame, built for one of the eight sprite transforms (0 none,
 * 1 mirror+rot180, 2 mirror, 3 rot180, 4 mirror+rot270, 5 rot90, 6 rot270, 7 mirror+rot90;
 * the mirror is horizontal and applied first, rotations are clockwise on screen). A pixel is solid
 * when its alpha is not 0. Each row is packed into 64-bit words, bit b of word k being column
 * 64*k+b, so two masks are compared a word at a time.
 */
public final class CollisionMap {
	private final int myWidth;
	private final int myHeight;
	private final int myWordsPerRow;
	private final long[] myBits;

	/**
	 * @param _argbPixels the untransformed frame, row-major with a stride of _width
	 * @param _transform 0..7; 4 to 7 lie the frame on its side, swapping width and height
	 */
	public CollisionMap(int[] _argbPixels, int _width, int _height, int _transform) {
		final boolean onSide = _transform >= 4;
		myWidth = onSide ? _height : _width;
		myHeight = onSide ? _width : _height;
		myWordsPerRow = (myWidth + 63) >> 6;
		myBits = new long[myWordsPerRow * myHeight];
		for (int y = 0; y < _height; y++) {
			for (int x = 0; x < _width; x++) {
				if ((_argbPixels[y * _width + x] >>> 24) == 0)
					continue;
				int tx, ty;
				switch (_transform) {
					case 1: tx = x; ty = _height - 1 - y; break;
					case 2: tx = _width - 1 - x; ty = y; break;
					case 3: tx = _width - 1 - x; ty = _height - 1 - y; break;
					case 4: tx = y; ty = x; break;
					case 5: tx = _height - 1 - y; ty = x; break;
					case 6: tx = y; ty = _width - 1 - x; break;
					case 7: tx = _height - 1 - y; ty = _width - 1 - x; break;
					default: tx = x; ty = y; break;
				}
				myBits[ty * myWordsPerRow + (tx >> 6)] |= 1L << (tx & 63);
			}
		}
	}

	/**
	 * True when a solid pixel of this map and a solid pixel of _other share a place, with the
	 * top-left of _other at (_offsetX, _offsetY) relative to the top-left of this map.
	 */
	public boolean collidesWith(CollisionMap _other, int _offsetX, int _offsetY) {
		if (_offsetX < 0)
			return _other.collidesWith(this, -_offsetX, -_offsetY);
		final int firstRow = Math.max(0, _offsetY);
		final int lastRow = Math.min(myHeight, _offsetY + _other.myHeight);
		final int wordShift = _offsetX >> 6;
		final int bitShift = _offsetX & 63;
		for (int y = firstRow; y < lastRow; y++) {
			final int row = y * myWordsPerRow;
			final int otherRow = (y - _offsetY) * _other.myWordsPerRow;
			for (int k = 0; k < _other.myWordsPerRow; k++) {
				final long word = _other.myBits[otherRow + k];
				if (word == 0)
					continue;
				final int w = k + wordShift;
				if (w >= myWordsPerRow)
					break;
				if ((myBits[row + w] & (word << bitShift)) != 0)
					return true;
				if (bitShift != 0 && w + 1 < myWordsPerRow && (myBits[row + w + 1] & (word >>> (64 - bitShift))) != 0)
					return true;
			}
		}
		return false;
	}
}
