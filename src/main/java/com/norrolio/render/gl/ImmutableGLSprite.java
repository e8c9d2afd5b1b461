/*
 * Keeps the textured quads of one texture and submits them to the batch painter. addQuad takes a
 * quad from a pool shared by all instances and returns its index for mapTexture and setQuad;
 * resetToNew gives every quad back to that pool.
 */
package com.norrolio.render.gl;

import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.QuadPool;
import com.norrolio.runtime.QuadVector;

public class ImmutableGLSprite {
	/**
	 * Shared across instances, so a quad recycled by one sprite may later be handed to another.
	 */
	private static final QuadPool sQuadPool = new QuadPool(1000);

	public GLTexture Texture;

	private QuadVector mQuads;

	public ImmutableGLSprite(int p_MaxQuadCount, GLTexture p_Texture) {
		Texture = p_Texture;
		mQuads = new QuadVector(p_MaxQuadCount);
	}

	/**
	 * The index is the size before the push, so the first quad added gets 0.
	 */
	public int addQuad(int x, int y, int width, int height) {
		int quadIndex = mQuads.getSize();
		mQuads.push(sQuadPool.get());

		setQuad(quadIndex, x, y, width, height);

		return quadIndex;
	}

	public void drawBatched(int p_Color) {
		BatchPainter painter = GLRender.getFactory().getBatchPainter();
		GenericIterator<Quad> iterator = mQuads.iterator();
		while (iterator.hasNext()) {
			painter.submit(iterator.next(), p_Color);
		}
	}

	public void mapTexture(int p_QuadIndex, short u, short v, short uEnd, short vEnd) {
		Quad q = mQuads.get(p_QuadIndex);

		q.U = u;
		q.V = v;
		q.UEnd = uEnd;
		q.VEnd = vEnd;
	}

	public void resetToNew() {
		GenericIterator<Quad> iterator = mQuads.iterator();
		while (iterator.hasNext()) {
			sQuadPool.recycle(iterator.next());
		}
		mQuads.clear();
	}

	public void setQuad(int p_Index, float x, float y, float width, float height) {
		Quad q = mQuads.get(p_Index);

		q.X = x;
		q.Y = y;
		q.Width = width;
		q.Height = height;
	}
}
