/*
 * Stand-in for github.ankushsachdeva.emojicon.EmojiconGridView (an emoji library not served on
 * Maven Central). Written from this project's callers only: they implement
 * OnEmojiconClickedListener. The grid itself is built in code, without resources.
 */
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import github.ankushsachdeva.emojicon.emoji.Emojicon;

/**
 * Rows of emoji, one TextView each (content description = the emoji). A tap hands that emoji to
 * the click listener.
 */
public class EmojiconGridView extends LinearLayout {

  public interface OnEmojiconClickedListener {
    void onEmojiconClicked(Emojicon emojicon);
  }

  private static final int COLUMNS = 8;

  /** Faces, hands, hearts and a few things, as Unicode code points. */
  private static final int[] EMOJI = {
      0x1F600, 0x1F601, 0x1F602, 0x1F923, 0x1F603, 0x1F604, 0x1F605, 0x1F609,
      0x1F60A, 0x1F60D, 0x1F618, 0x1F60E, 0x1F914, 0x1F610, 0x1F634, 0x1F622,
      0x1F62D, 0x1F621, 0x1F631, 0x1F607, 0x1F642, 0x1F643, 0x1F61C, 0x1F917,
      0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F, 0x1F4AA, 0x1F44B, 0x1F499, 0x1F494,
      0x1F525, 0x2B50, 0x1F31F, 0x1F389, 0x1F382, 0x1F339, 0x1F31E, 0x1F319,
      0x2615, 0x1F355, 0x1F34E, 0x26BD, 0x1F697, 0x1F3E0, 0x1F4DA, 0x1F3B5,
      0x1F436, 0x1F431
  };

  private OnEmojiconClickedListener listener;

  public EmojiconGridView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    LinearLayout row = null;
    for (int i = 0; i < EMOJI.length; i++) {
      if (i % COLUMNS == 0) {
        row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
      }
      final String emoji = new String(Character.toChars(EMOJI[i]));
      TextView cell = new TextView(context);
      cell.setText(emoji);
      cell.setContentDescription(emoji);
      cell.setGravity(Gravity.CENTER);
      cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
      cell.setPadding(0, 12, 0, 12);
      cell.setClickable(true);
      cell.setOnClickListener(v -> {
        if (listener != null) {
          listener.onEmojiconClicked(new Emojicon(emoji));
        }
      });
      row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }
    // The last row keeps the cells as wide as the others.
    for (int i = EMOJI.length % COLUMNS; i != 0 && i < COLUMNS; i++) {
      row.addView(new TextView(context), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }
  }

  void setOnEmojiconClickedListener(OnEmojiconClickedListener listener) {
    this.listener = listener;
  }
}
