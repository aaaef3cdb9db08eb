/*
 * Helpers for drawing text: painting a multi-paragraph layout paragraph by paragraph, and applying
 * a float alpha to a TextPaint.
 */
package app.compose.text;

import android.text.TextPaint;

import graphics.Brush;
import graphics.Canvas;
import graphics.Shadow;
import graphics.drawscope.DrawStyle;

import text.decoration.TextDecoration;
import text.style.MultiParagraph;
import text.style.ParagraphInfo;

import java.util.ArrayList;

public abstract class TextDrawUtils {

    /**
     * Shared State that always reports false.
     */
    public static final BooleanState falseState = new BooleanState(false);

    // Paints each paragraph in turn, moving the canvas down by the height of each one.
    public static final void drawChildren(MultiParagraph paragraphInfo, Canvas scope, Brush brush, float alpha, Shadow shadow, TextDecoration textDecoration, DrawStyle drawStyle, int blendMode) {
        ArrayList<ParagraphInfo> children = paragraphInfo.paragraphInfoList;
        int childrenCount = children.size();
        // Translating after each paint places every paragraph below the ones before it. A layout
        // with no paragraphs draws nothing and moves nothing.
        for (int i = 0; i < childrenCount; ++i) {
            ParagraphInfo child = children.get(i);
            child.paragraph.paint(scope, brush, alpha, shadow, textDecoration, drawStyle, blendMode);
            float height = child.paragraph.getHeight();
            scope.translate(0, height);
        }
    }

    public static final void applyAlpha(TextPaint paint, float alpha) {
        // NaN leaves the paint's alpha unchanged. Other values are clamped to [0, 1] and scaled to
        // 0..255, so 0.5 becomes round(127.5) = 128 and -0.2 becomes 0.
        if (!Float.isNaN(alpha)) {
            if (!(alpha < 0.0f)) {
                if (alpha > 1.0f) {
                    alpha = 1.0f;
                }
            } else {
                alpha = 0.0f;
            }
            paint.setAlpha(Math.round(alpha * 255));
        }
    }
}
