// Stand-in for the Sticker library's StickerView: a FrameLayout that draws stickers over its children; one finger moves the
// touched sticker, two fingers scale it, and while unlocked the current sticker shows a border and its corner icons.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);
    }

    private static final int NONE = 0, DRAG = 1, ZOOM = 2, ICON = 3;

    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    private final int touchSlop;
    private final Matrix downMatrix = new Matrix();
    private Sticker current;
    private boolean locked;
    OnStickerOperationListener listener;
    private int mode = NONE;
    private BitmapStickerIcon activeIcon;
    private float downX, downY, oldDistance, midX, midY;
    private boolean moved;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        iconRadius = 14 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setShadowLayer(2 * density, 0, 0, Color.BLACK);
        iconPaint.setColor(0xCC333333);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    /** Locks (true) or unlocks the view: while locked, no border or icons are drawn and touches pass through. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** Adds a sticker centred and scaled to fit half the view, and makes it the current one. */
    public void addSticker(Sticker sticker) {
        float scale = Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight()) / 2f;
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
                (getHeight() - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        current = sticker;
        invalidate();
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
    }

    /** Redraws after a sticker's text, colour or typeface changed. */
    public void replace(Sticker sticker) {
        // Only redraws and ignores its argument, unlike the library, where replace puts the given
        // sticker in the list in place of the current one.
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return current;
    }

    public void remove(Sticker sticker) {
        if (sticker != null && stickers.remove(sticker)) {
            if (current == sticker) {
                current = null;
            }
            invalidate();
            if (listener != null) {
                listener.onStickerDeleted(sticker);
            }
        }
    }

    public void flip(Sticker sticker) {
        if (sticker != null) {
            sticker.flipped = !sticker.flipped;
            invalidate();
            if (listener != null) {
                listener.onStickerFlipped(sticker);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (locked || current == null) {
            return;
        }
        float[] c = {0, 0, current.getWidth(), 0, 0, current.getHeight(), current.getWidth(), current.getHeight()};
        current.matrix.mapPoints(c);
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
        for (BitmapStickerIcon icon : icons) {
            float x = c[icon.gravity * 2], y = c[icon.gravity * 2 + 1];
            canvas.drawCircle(x, y, iconRadius, iconPaint);
            int r = (int) (iconRadius * 0.7f);
            icon.drawable.setBounds((int) x - r, (int) y - r, (int) x + r, (int) y + r);
            icon.drawable.draw(canvas);
        }
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (current == null) {
            return null;
        }
        for (BitmapStickerIcon icon : icons) {
            float[] p = current.mapPoint((icon.gravity & 1) * current.getWidth(), (icon.gravity >> 1) * current.getHeight());
            if (Math.hypot(x - p[0], y - p[1]) <= iconRadius * 1.5f) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (locked || ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        return findIcon(ev.getX(), ev.getY()) != null || findSticker(ev.getX(), ev.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (locked) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                moved = false;
                activeIcon = findIcon(downX, downY);
                if (activeIcon != null) {
                    mode = ICON;
                    if (activeIcon.event != null) {
                        activeIcon.event.onActionDown(this, ev);
                    }
                    return true;
                }
                Sticker touched = findSticker(downX, downY);
                if (touched == null) {
                    mode = NONE;
                    current = null;
                    invalidate();
                    return false;
                }
                current = touched;
                downMatrix.set(touched.matrix);
                mode = DRAG;
                invalidate();
                if (listener != null) {
                    listener.onStickerTouchedDown(touched);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (current != null && mode == DRAG && ev.getPointerCount() == 2) {
                    oldDistance = distance(ev);
                    if (oldDistance > touchSlop) {
                        midX = (ev.getX(0) + ev.getX(1)) / 2f;
                        midY = (ev.getY(0) + ev.getY(1)) / 2f;
                        downMatrix.set(current.matrix);
                        mode = ZOOM;
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == ICON && activeIcon.event != null) {
                    activeIcon.event.onActionMove(this, ev);
                } else if (mode == DRAG) {
                    float dx = ev.getX() - downX, dy = ev.getY() - downY;
                    moved |= Math.hypot(dx, dy) > touchSlop;
                    current.matrix.set(downMatrix);
                    current.matrix.postTranslate(dx, dy);
                } else if (mode == ZOOM && ev.getPointerCount() >= 2) {
                    float scale = distance(ev) / oldDistance;
                    current.matrix.set(downMatrix);
                    // Two fingers only scale here, about the midpoint of where they first touched;
                    // in the library the two-finger gesture also rotates the sticker.
                    current.matrix.postScale(scale, scale, midX, midY);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == ZOOM) {
                    mode = NONE;
                    if (listener != null) {
                        listener.onStickerZoomFinished(current);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == ICON && activeIcon.event != null) {
                    activeIcon.event.onActionUp(this, ev);
                } else if (mode == DRAG && listener != null) {
                    if (moved) {
                        listener.onStickerDragFinished(current);
                    } else {
                        listener.onStickerClicked(current);
                    }
                }
                mode = NONE;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
        }
        return true;
    }

    private static float distance(MotionEvent ev) {
        return (float) Math.hypot(ev.getX(0) - ev.getX(1), ev.getY(0) - ev.getY(1));
    }
}
