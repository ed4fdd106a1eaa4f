/*
 * Stand-in for github.ankushsachdeva.emojicon.EmojiconsPopup (an emoji library not served on
 * Maven Central). Written from this project's callers only (SoftKeyboard, MainActivity,
 * Translator): the constructor, setSizeForSoftKeyboard, showAtBottom and the three listener
 * setters. Its content is built in code, without resources.
 */
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A popup over the bottom of rootView: a bar with a backspace key (content description
 * "backspace") above a scrolling grid of emoji (each cell's content description is its emoji).
 */
public class EmojiconsPopup extends PopupWindow {

  public interface OnEmojiconBackspaceClickedListener {
    void onEmojiconBackspaceClicked(View v);
  }

  public interface OnSoftKeyboardOpenCloseListener {
    void onKeyboardOpen(int keyBoardHeight);

    void onKeyboardClose();
  }

  private static final int DEFAULT_HEIGHT_DP = 250;
  /** A smaller difference between the window and its visible frame is not a soft keyboard. */
  private static final int MIN_KEYBOARD_DP = 100;

  private final View rootView;
  private final EmojiconGridView grid;
  private OnEmojiconBackspaceClickedListener backspaceListener;
  private OnSoftKeyboardOpenCloseListener keyboardListener;
  private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
  private boolean keyboardOpen;
  private int keyboardHeight;

  public EmojiconsPopup(View rootView, Context context) {
    super(context);
    this.rootView = rootView;

    LinearLayout content = new LinearLayout(context);
    content.setOrientation(LinearLayout.VERTICAL);
    content.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));

    TextView backspace = new TextView(context);
    backspace.setText("\u232B Delete");
    backspace.setContentDescription("backspace");
    backspace.setTextColor(Color.BLACK);
    backspace.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    backspace.setBackgroundColor(Color.rgb(0xBD, 0xBD, 0xBD));
    backspace.setPadding(dp(context, 16), dp(context, 8), dp(context, 16), dp(context, 8));
    backspace.setClickable(true);
    backspace.setOnClickListener(v -> {
      if (backspaceListener != null) {
        backspaceListener.onEmojiconBackspaceClicked(v);
      }
    });
    LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    barParams.gravity = Gravity.END;
    content.addView(backspace, barParams);

    grid = new EmojiconGridView(context);
    ScrollView scroll = new ScrollView(context);
    scroll.addView(grid);
    content.addView(scroll, new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

    setContentView(content);
    setBackgroundDrawable(new ColorDrawable(Color.rgb(0xEE, 0xEE, 0xEE)));
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(dp(context, DEFAULT_HEIGHT_DP));
  }

  public void setOnEmojiconClickedListener(EmojiconGridView.OnEmojiconClickedListener listener) {
    grid.setOnEmojiconClickedListener(listener);
  }

  public void setOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener listener) {
    backspaceListener = listener;
  }

  public void setOnSoftKeyboardOpenCloseListener(OnSoftKeyboardOpenCloseListener listener) {
    keyboardListener = listener;
  }

  /**
   * Sizes the popup to the keyboard area: full width, and as high as the soft keyboard last seen
   * open, else as high as rootView, else a default. From then on, layouts of rootView's window
   * are watched: a soft keyboard opening or closing (the window's visible frame shrinking or
   * growing back) resizes the popup and is reported to the open/close listener.
   */
  public void setSizeForSoftKeyboard() {
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    if (keyboardHeight > 0) {
      setHeight(keyboardHeight);
    } else if (rootView != null && rootView.getHeight() > 0) {
      setHeight(rootView.getHeight());
    }
    if (rootView == null || layoutListener != null) {
      return;
    }
    layoutListener = () -> {
      Rect visible = new Rect();
      rootView.getWindowVisibleDisplayFrame(visible);
      int covered = rootView.getRootView().getHeight() - visible.bottom;
      if (covered > dp(rootView.getContext(), MIN_KEYBOARD_DP)) {
        keyboardHeight = covered;
        setHeight(covered);
        if (!keyboardOpen) {
          keyboardOpen = true;
          if (keyboardListener != null) {
            keyboardListener.onKeyboardOpen(covered);
          }
        }
      } else if (keyboardOpen) {
        keyboardOpen = false;
        if (keyboardListener != null) {
          keyboardListener.onKeyboardClose();
        }
      }
    };
    rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
  }

  /** Dismissing also stops watching rootView's window. */
  @Override
  public void dismiss() {
    if (layoutListener != null) {
      rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
      layoutListener = null;
    }
    super.dismiss();
  }

  /** Shows the popup over the bottom of rootView's window. */
  public void showAtBottom() {
    showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
  }

  private static int dp(Context context, int dp) {
    return Math.round(dp * context.getResources().getDisplayMetrics().density);
  }
}
