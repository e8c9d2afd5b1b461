/*
 * Wraps text into lines for a given font and frame width, storing each line as start and end
 * indexes into one normalized copy of the text. wrapWords turns "\r\n" into "\n" and splits on
 * newline characters with split. When addEllipsis is set, it also passes each line through
 * breakNextLine, which measures prefixes with logicalStringWidth and searches backwards for a
 * break point by character class. LineBreaks and LineBreak objects come from static pools. Wrapped
 * results can be kept in a small static cache keyed by font, text hash and frame width.
 */
package LorlaTro.tools;

import com.norrolio.render.FontDescriptor;
import com.norrolio.render.FontLetterDescriptor;
import com.norrolio.render.Render;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.LineBreakPool;
import com.norrolio.runtime.LineBreakVector;
import com.norrolio.runtime.LineBreaksCache;
import com.norrolio.runtime.LineBreaksPool;
import com.norrolio.support.MemorySupport;
import com.norrolio.support.MutableString;

public final class TextUtils {

	/**
	 * Narrower than CHARCLASS_WHITESPACE: punctuation that identifyCharacter puts in the break
	 * class is not whitespace here. This decides whether the break character is dropped from a
	 * line or kept on it.
	 */
	public static final boolean isWhitespace(char ch){
		return ch==' ' || ch=='\t' || ch=='\n' || ch=='\r';
	}

	/**
	 * Holds the text and the ranges of its lines. StringOwner marks the holder that recycles Text,
	 * and Cached marks an instance held by WordWrapCache, which recycleLineBreaks then skips.
	 */
	public static final class LineBreaks {
		public MutableString Text;
		private boolean StringOwner=false;
		public LineBreakVector LineBreaks=new LineBreakVector();
		private boolean Cached;
		public LineBreaks() {
			this.resetToNew();
		}
		/**
		 * Returns every LineBreak to the pool and recycles Text only if this instance owns it, so
		 * two instances sharing one string recycle it once.
		 */
		public void resetToNew() {
			this.Cached=false;
			LineBreakVector breaks=LineBreaks;
			int count=breaks.getSize();
			for (int i=0;i<count;++i)
				TextUtils.LineBreakPool.recycle(breaks.get(i));
			breaks.clear();
			if (StringOwner)
				MemorySupport.Strings.recycle(Text);
			this.Text=null;
			this.StringOwner=false;
		}
	}

	/**
	 * One line as the half-open range [BreakStartIndex, BreakEndIndex). NewOffset is where the
	 * next line starts and can lie past BreakEndIndex when a space between them is dropped.
	 * AddDash is set by forceBreakBetween for a split Latin word.
	 */
	public static final class LineBreak {
		public   int BreakStartIndex;
		public   int BreakEndIndex;
		private int NewOffset;
		public boolean AddDash=false;
		/**
		 * NewOffset is not copied; within TextUtils it is read only by the wrapping loop of
		 * wrapWords.
		 */
		public void copyFrom(LineBreak lb) {
			this.BreakStartIndex=lb.BreakStartIndex;
			this.BreakEndIndex=lb.BreakEndIndex;
			this.AddDash=lb.AddDash;
		}
		public void resetToNew() {
		}
	}

	/**
	 * Classes returned by identifyCharacter. CHARCLASS_WHITESPACE also covers the punctuation , -
	 * . : ; ! ? so a line may break next to them.
	 */
	private static final int CHARCLASS_LATIN=0;
	private static final int CHARCLASS_CJK=1;
	private static final int CHARCLASS_SYMBOL=2;
	private static final int CHARCLASS_WHITESPACE=3;
	/**
	 * Entry limit of WordWrapCache; reaching it empties the whole cache rather than evicting a
	 * single entry.
	 */
	private static final int WORD_WRAP_CACHE=50;

	private static final LineBreaksPool LineBreaksPool=new LineBreaksPool();
	private static final LineBreakPool LineBreakPool=new LineBreakPool();
	private static final LineBreaksCache WordWrapCache=new LineBreaksCache(MemorySupport.IntMemory);
	private static final char[] LINE_SEPARATORS=new char[]{
		'\n','\r'
	};

	/**
	 * Fills linebreak with the next line of [breakStartIndex, textEndIndex), taking the whole rest
	 * when it fits. Otherwise it grows a prefix until it overflows and scans back for a break.
	 * Example: for "hello world" where "hello wo" fits, numLetters ends at 9 and the scan steps
	 * back from 'r' to the space. The line becomes "hello" with NewOffset 6 at 'w'.
	 */
	private static final void breakNextLine(MutableString text,int breakStartIndex,int textEndIndex,int maxLineWidth,short fontID,LineBreak linebreak) {
		if (logicalStringWidth(fontID,text,breakStartIndex,textEndIndex,false)<=maxLineWidth) {
			linebreak.BreakStartIndex=breakStartIndex;
			linebreak.BreakEndIndex=textEndIndex;
			linebreak.AddDash=false;
			linebreak.NewOffset=linebreak.BreakEndIndex;
			return;
		}
		int numLetters=1;
		// Stops at the smallest letter count whose width exceeds maxLineWidth, so numLetters-1
		// letters fit.
		while (logicalStringWidth(fontID,text,breakStartIndex,breakStartIndex+numLetters,false)<=maxLineWidth) { numLetters++; }
		// Not even one letter fits, so that letter gets a line of its own and the caller's loop
		// still advances.
		if (numLetters==1) {
			linebreak.BreakStartIndex=breakStartIndex;
			linebreak.BreakEndIndex=breakStartIndex+1;
			linebreak.NewOffset=linebreak.BreakEndIndex;
			return;
		}
		int end=breakStartIndex+numLetters-1;
		// end of the longest prefix that still fits, used when no natural break is found
		int fittingEnd=end;
		// end is the first letter that does not fit; each step tests the boundary between end-1
		// and end.
		while (end>breakStartIndex) {
			int chclass1=identifyCharacter(text.charAt(end-1));
			int chclass2=identifyCharacter(text.charAt(end));
			// A break-class character before the boundary ends the line: real whitespace is left
			// out, while punctuation such as a comma stays on the line.
			if (chclass1==CHARCLASS_WHITESPACE) {
				linebreak.BreakStartIndex=breakStartIndex;
				linebreak.BreakEndIndex=isWhitespace(text.charAt(end-1))?end-1:end;
				linebreak.NewOffset=end;
				return;
			} else
			if (chclass2==CHARCLASS_WHITESPACE) {
				linebreak.BreakStartIndex=breakStartIndex;
				linebreak.BreakEndIndex=isWhitespace(text.charAt(end))?end:end+1;
				linebreak.NewOffset=end+1;
				return;
			} else
			if (chclass1!=chclass2) {
				linebreak.BreakStartIndex=breakStartIndex;
				linebreak.BreakEndIndex=end;
				linebreak.NewOffset=end;
				return;
			}
			if (TextUtils.canBreakBetween(chclass1,text,end)) {
				linebreak.BreakStartIndex=breakStartIndex;
				linebreak.BreakEndIndex=end;
				linebreak.NewOffset=end;
				return;
			}
			end--;
		}
		// The scan returns at end=breakStartIndex+1 when the first character is of the break
		// class. So only Latin, CJK or symbol classes reach forceBreakBetween from here.
		int charClass1=identifyCharacter(text.charAt(breakStartIndex));
		TextUtils.forceBreakBetween(charClass1,fontID,text,breakStartIndex,fittingEnd,maxLineWidth,linebreak);
	}

	/**
	 * Returns the smallest index at or after start that holds any of chars. Returns -1 when none
	 * is found or an argument is null or empty.
	 */
	public static int findFirstMatch(MutableString text,int start,char[] chars) {
		if (text==null || text.length()==0 || start>=text.length() || chars==null || chars.length==0)
			return -1;
		int first=Integer.MAX_VALUE;
		for (int i=0;i<chars.length;i++) {
			int index=text.indexOf(chars[i],start);
			if (index<first && index!=-1)
				first=index;
		}
		if (first==Integer.MAX_VALUE)
			first=-1;
		return first;
	}

	/**
	 * CJK and symbol runs are cut at the longest fitting prefix. A Latin word is shortened until
	 * it fits together with a dash, keeping at least one letter, and AddDash is set.
	 */
	private static final void forceBreakBetween(int charClass1,short fontID,MutableString text,int breakStartIndex,int breakEndIndex,int maxLineWidth,LineBreak linebreak) {
		switch (charClass1) {
			case CHARCLASS_CJK:
			case CHARCLASS_SYMBOL: {
				linebreak.BreakStartIndex=breakStartIndex;
				linebreak.BreakEndIndex=breakEndIndex;
				linebreak.NewOffset=breakEndIndex;
				break;
			}
			case CHARCLASS_LATIN: {
				// With includeDash the dash's Width and Offset replace those of the last letter,
				// which then counts only its Space.
				while (logicalStringWidth(fontID,text,breakStartIndex,breakEndIndex,true)>maxLineWidth && breakEndIndex>0) { breakEndIndex--; }
				if (breakEndIndex==breakStartIndex) breakEndIndex=breakStartIndex+1; // make sure at least one char gets in
				linebreak.BreakStartIndex=breakStartIndex;
				linebreak.BreakEndIndex=breakEndIndex;
				linebreak.NewOffset=breakEndIndex;
				linebreak.AddDash=true;
				break;
			}
			default: {
				throw new IllegalArgumentException("Unknown char class: "+charClass1);
			}
		}
	}

	/**
	 * Only CJK text may break between two letters of the same class. breakNextLine returns before
	 * calling this for the break class, so the default case is not reached from there.
	 */
	private static final boolean canBreakBetween(int charClass,MutableString text,int offset) {
		boolean result;
		switch (charClass) {
			case CHARCLASS_LATIN:
			case CHARCLASS_SYMBOL: {
				result=false;
				break;
			}
			case CHARCLASS_CJK: {
				char ch1=text.charAt(offset-1);
				char ch2=text.charAt(offset);
				if (("—…‥\u3033\u3034\u3035".indexOf(ch2)!=-1 && "—…‥\u3033\u3034\u3035".indexOf(ch1)!=-1) || // don't split runs of dashes and ellipses
				    "([｛〔〈《「『【〘〖〝‘“｟«".indexOf(ch1)!=-1 ||
					")]｝〕〉》」』】〙〗〟”｠»ヽヾーァィゥェォッャュョヮヵヶぁぃぅぇぉっゃゅょゎゕゖㇰㇱㇲㇳㇴㇵㇶㇷㇸㇹㇺㇻㇼㇽㇾㇿ々〻‐゠–〜?!‼⁇⁈⁉・、:;,。.".indexOf(ch2)!=-1) { // opening brackets stick to the next char, closing punctuation to the previous one
					result=false;
				} else {
					result=true;
				}
				break;
			}
			default: {
				throw new IllegalArgumentException("Unknown char class: "+charClass);
			}
		}
		return result;
	}

	/**
	 * The break-class set is checked first, so a character found in both that set and the CJK
	 * marks counts as break class. Digits and other ASCII non-letters are symbols, and any non-CJK
	 * character from 127 up counts as Latin.
	 */
	private static final int identifyCharacter(char ch){
		return (" \t,-.:;!?".indexOf(ch)!=-1)?CHARCLASS_WHITESPACE:(isCJK(ch))?CHARCLASS_CJK:(ch<127 && (ch<'A' || ch>'Z') && (ch<'a' || ch>'z'))?CHARCLASS_SYMBOL:CHARCLASS_LATIN;
	}

	/**
	 * Unicode ranges plus the dash, closing and opening mark sets of canBreakBetween, so those
	 * marks get the CJK class and its line-break rules.
	 */
	private static final boolean isCJK(char ch) {
		return (ch>=0x4E00 && ch<=0x9FFF)||(ch>=0x3400 && ch<=0x4DBF)||(ch>=0xF900 && ch<=0xFAFF)||(ch>=0x2E80 && ch<=0x2FDF)||
			(ch>=0x31C0 && ch<=0x31EF)||( ch>=0x3040 && ch<=0x30FF)||(ch>=0x31F0 && ch<=0x31FF)||(ch>=0xFF00 && ch<=0xFFEF)||
			("—…‥\u3033\u3034\u3035".indexOf(ch)!=-1)||
			(")]｝〕〉》」』】〙〗〟”｠»ヽヾーァィゥェォッャュョヮヵヶぁぃぅぇぉっゃゅょゎゕゖㇰㇱㇲㇳㇴㇵㇶㇷㇸㇹㇺㇻㇼㇽㇾㇿ々〻‐゠–〜?!‼⁇⁈⁉・、:;,。.".indexOf(ch)!=-1)||
			("([｛〔〈《「『【〘〖〝‘“｟«".indexOf(ch)!=-1);
	}

				/**
				 * Margin taken off frameWidth before wrapping, measured with the 'i' glyph. It is
				 * 0 if one glyph fills the frame and 1 if two do; otherwise it is half, rounded
				 * up, of the Space advances left plus two. Example: Space 4, Offset 1, Width 3 and
				 * frameWidth 40 give tripleWidth 9, spaces 31/4+2=9 and a margin of 5.
				 */
				private static final int getTextFrameMargin(short font,int frameWidth) {
					FontLetterDescriptor LineBreakDescriptor=Render.getFactory().getDescriptors().getLogicalFontDescriptor(font).getLineBreakDescriptor('i');
					int doubleWidth=LineBreakDescriptor.Space+LineBreakDescriptor.Offset;
					if (doubleWidth>=frameWidth) {
						return 0;
					} else {
						int tripleWidth=doubleWidth+LineBreakDescriptor.Width+LineBreakDescriptor.Offset;
						if (tripleWidth>=frameWidth) {
							return 1;
						} else {
							int spaceLeft=frameWidth-tripleWidth;
							int spaces=spaceLeft/LineBreakDescriptor.Space+2; // allow 2 extra width for offsets
							return (spaces+1)/2;
						}
					}
				}

				/**
				 * Instances held by WordWrapCache are skipped because the cache still hands them
				 * out; null is ignored.
				 */
				public static void recycleLineBreaks(LineBreaks lb) {
					if (lb!=null && !lb.Cached) {
						LineBreaksPool.recycle(lb);
					}
				}
				/**
				 * Adds the first letter's Space plus Offset, each middle letter's Space, and the
				 * last letter's Width plus Offset. Example: "abc" gives
				 * a.Space+a.Offset+b.Space+c.Width+c.Offset. With includeDash a '-' is the last
				 * glyph and every letter after the first counts as a middle one. Letters without a
				 * descriptor add nothing.
				 */
				private static final int logicalStringWidth(short fontID,MutableString text,int start,int end,boolean includeDash) {
					FontDescriptor fs=Render.getFactory().getDescriptors().getLogicalFontDescriptor(fontID);
					int logicalWidth=0;
					int sz=end-start;
					if (sz==0) {
						logicalWidth=0;
					} else {
						char ch=text.charAt(start);
						FontLetterDescriptor letter=fs.getLineBreakDescriptor(ch);
						if (letter!=null)
							logicalWidth+=letter.Space+letter.Offset;
						if (sz>1 || includeDash) {
							char clast;
							if (includeDash)
								clast='-';
							else
								clast=text.charAt(end-1);
							FontLetterDescriptor finalLetter=fs.getLineBreakDescriptor(clast);
							if (finalLetter!=null)
								logicalWidth+=finalLetter.Width+finalLetter.Offset;
						}
						int endIndexOfRegularKerning= includeDash?end:end-1;
						for (int i=start+1;i<endIndexOfRegularKerning;++i) {
							ch=text.charAt(i);
							FontLetterDescriptor lineBreakLetter=fs.getLineBreakDescriptor(ch);
							if (lineBreakLetter!=null)
								logicalWidth+=lineBreakLetter.Space;
						}
					}
					return logicalWidth;
				}

	/**
	 * True when the range of lb, or the whole text when lb is null, is an optional leading '-'
	 * followed by one or more ASCII digits only. Example: "-42" passes, while "", "-" and "4a"
	 * fail.
	 */
	public static final boolean isValueText(MutableString text,LineBreak lb) {
		int startIndex = (lb!=null)?lb.BreakStartIndex:0;
		int endIndex = (lb!=null)?lb.BreakEndIndex:text.length();
		boolean result=false;
		if (endIndex==startIndex || ((endIndex==startIndex+1) && text.charAt(startIndex)=='-')) {
			result=false;
		} else {
			if (text.charAt(startIndex)=='-')
				startIndex++;
			while (startIndex<endIndex) {
				char ch=text.charAt(startIndex);
				if (ch<'0'||ch>'9')
					return false;
				startIndex++;
			}
			result=true;
		}
		return result;
	}

	/**
	 * Copies text into out with each "\r\n" turned into "\n", keeping any lone '\r'. With null or
	 * empty text, out is not reset and keeps its old content.
	 */
	public static final void normalizeNewlines(MutableString text,MutableString out) {
		if (text==null||text.length()==0||out==null) return;
		out.resetToNew();
		int start=0;
		int index=text.indexOf("\r\n");
		if (index==-1) {
			out.append(text);
		} else {
			while (index!=-1) {
				if (start<index) out.append(text,start,index);
				out.append("\n");
				start=index+2;
				index=text.indexOf("\r\n",start);
			}
			if (start<text.length()) out.append(text,start);
		}
	}

	/**
	 * Appends one range per piece between delimiters to the existing vector without clearing it.
	 * Example: "a\n\nb" split on '\n' gives [0,1), [2,2) and [3,4). A trailing delimiter adds an
	 * empty last range.
	 */
	public static void split(char[] delimiters,LineBreaks lineBreaks) {
		if (lineBreaks==null || lineBreaks.Text==null || lineBreaks.Text.length()==0 || delimiters==null||delimiters.length==0)
			return;
		MutableString text=lineBreaks.Text;
		LineBreakVector breaks=lineBreaks.LineBreaks;
		if (breaks==null) {
			breaks=new LineBreakVector();
			lineBreaks.LineBreaks=breaks;
		}
		int start=0;
		int end;
		end=findFirstMatch(text,0,delimiters);
		while (end!=-1) {
			LineBreak lb=LineBreakPool.get();
			lb.BreakStartIndex=start;
			lb.BreakEndIndex=end;
			breaks.push(lb);
			start=end+1;
			end=findFirstMatch(text,start,delimiters);
		}
		LineBreak lb2=LineBreakPool.get();
		lb2.BreakStartIndex=start;
		lb2.BreakEndIndex=text.length();
		breaks.push(lb2);
	}

	/**
	 * Without addEllipsis only the newline split is returned, and nothing is looked up in or
	 * stored to the cache. With it, each line is wrapped to the frame width minus
	 * getTextFrameMargin. A result marked Cached is shared with later calls and should go back
	 * through recycleLineBreaks.
	 */
	public static LineBreaks wrapWords(short font,MutableString text,int frameWidth,boolean addEllipsis,boolean cached) {
		// StringOwner - is true if string was normalized and should be recycled
		if (text==null) {
			return LineBreaksPool.get();
		}
		int hashcode=0;
		if (addEllipsis) {
			hashcode=SuperMath.FNV1a(SuperMath.FNV1a(SuperMath.FNV1a(font),text.hashCode()),frameWidth);
			// Keys are hashes that may collide, so the stored text is compared with a normalized
			// copy before the cached result is reused.
			if (WordWrapCache.containsKey(hashcode)) {
				LineBreaks result=WordWrapCache.get(hashcode);
				MutableString normalizedKey=MemorySupport.Strings.get();
				TextUtils.normalizeNewlines(text,normalizedKey);
				boolean sameText=normalizedKey.equals(result.Text);
				MemorySupport.Strings.recycle(normalizedKey);
				if (sameText) {
					return result;
				}
			}
		}
		MutableString normalizedText=MemorySupport.Strings.get();
		TextUtils.normalizeNewlines(text,normalizedText);
		LineBreaks lineBreaks=LineBreaksPool.get();
		lineBreaks.Text=normalizedText;
		lineBreaks.StringOwner=true;
		TextUtils.split(TextUtils.LINE_SEPARATORS,lineBreaks);
		if (!addEllipsis) {
			return lineBreaks;
		} else {
			// Both objects share normalizedText. The owner flag moves to wrappedLineBreaks so that
			// resetToNew on lineBreaks does not recycle the string that wrappedLineBreaks still
			// reads.
			LineBreaks wrappedLineBreaks=LineBreaksPool.get();
			wrappedLineBreaks.Text=normalizedText;
			wrappedLineBreaks.StringOwner=true;
			lineBreaks.StringOwner=false;
			int maxLineWidth=frameWidth-getTextFrameMargin(font,frameWidth);
			for (int i=0;i<lineBreaks.LineBreaks.getSize();++i) {
				LineBreak lb=lineBreaks.LineBreaks.get(i);
				// Empty lines, such as those between two newlines, are kept as zero-length entries
				// so blank lines survive wrapping.
				if (lb.BreakEndIndex-lb.BreakStartIndex==0) {
					LineBreak lb2=LineBreakPool.get();
					lb2.copyFrom(lb);
					wrappedLineBreaks.LineBreaks.push(lb2);
				} else {
					int breakStartIndex=lb.BreakStartIndex;
					while (breakStartIndex<lb.BreakEndIndex) {
						LineBreak linebreak=LineBreakPool.get();
						breakNextLine(normalizedText,breakStartIndex,lb.BreakEndIndex,maxLineWidth,font,linebreak);
						wrappedLineBreaks.LineBreaks.push(linebreak);
						// NewOffset is always past breakStartIndex in every branch of
						// breakNextLine, so this loop ends. It may also skip a dropped space.
						breakStartIndex=linebreak.NewOffset;
					}
				}
			}
			LineBreaksPool.recycle(lineBreaks);
			if (cached) {
				// When the cache is full, every cached entry is recycled and the cache is cleared
				// at once.
				if (WordWrapCache.size()>=WORD_WRAP_CACHE) {
					for (GenericIterator<LineBreaks> iter=WordWrapCache.values();iter.hasNext();)
						LineBreaksPool.recycle(iter.next());
					WordWrapCache.clear();
				}
				wrappedLineBreaks.Cached=true;
				// A previous entry under the same hash is replaced and recycled.
				LineBreaks oldElem=WordWrapCache.put(hashcode,wrappedLineBreaks);
				LineBreaksPool.recycle(oldElem);
			}
			return wrappedLineBreaks;
		}
	}
}
