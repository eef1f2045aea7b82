package com.ralnevio.documentreader.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralnevio.documentreader.api.enums.eGraphicFieldType;
import com.ralnevio.documentreader.api.results.DocumentReaderGraphicField;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;

// The manual crop step: it shows the document image of the current results, lets the user drag the crop's
// corners and hands the results back with that image cropped (as they stand when they hold no document image).
public class CropImageActivity extends Activity {
    private DocumentReaderGraphicField documentImage;
    private CropView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DocumentReaderResults results = DocumentReader.Instance().results;
        if (results.graphicResult != null)
            for (DocumentReaderGraphicField field : results.graphicResult.fields)
                if (field.fieldType == eGraphicFieldType.GF_DOCUMENT_IMAGE && field.bitmap != null && documentImage == null)
                    documentImage = field;
        if (documentImage == null) {
            DocumentReader.Instance().notifyCompletion(1, results, null);
            finish();
            return;
        }

        setContentView(R.layout.reg_activity_crop_image);
        cropView = findViewById(R.id.cropView);
        cropView.setImage(documentImage.bitmap);
        findViewById(R.id.cropDoneBtn).setOnClickListener(v -> {
            Rect crop = new Rect();
            cropView.crop.round(crop);
            documentImage.bitmap = Bitmap.createBitmap(documentImage.bitmap, crop.left, crop.top, crop.width(), crop.height());
            DocumentReader.Instance().notifyCompletion(1, DocumentReader.Instance().results, null);
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        DocumentReader.Instance().completeWithError(2, null);
        finish();
    }

    // The image fitted into the view, with the crop rectangle (in the image's pixels) whose nearest corner follows the finger.
    public static class CropView extends View {
        private final Paint paint = new Paint();
        private Bitmap image;
        private RectF crop;
        private int corner;

        public CropView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GREEN);
        }

        void setImage(Bitmap image) {
            this.image = image;
            crop = new RectF(0, 0, image.getWidth(), image.getHeight());
            invalidate();
        }

        private float scale() {
            return Math.min(getWidth() / (float) image.getWidth(), getHeight() / (float) image.getHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float scale = scale();
            canvas.translate((getWidth() - image.getWidth() * scale) / 2, (getHeight() - image.getHeight() * scale) / 2);
            canvas.scale(scale, scale);
            canvas.drawBitmap(image, 0, 0, null);
            paint.setStrokeWidth(3 / scale);
            canvas.drawRect(crop, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float scale = scale();
            float x = Math.max(0, Math.min(image.getWidth(), (event.getX() - (getWidth() - image.getWidth() * scale) / 2) / scale));
            float y = Math.max(0, Math.min(image.getHeight(), (event.getY() - (getHeight() - image.getHeight() * scale) / 2) / scale));
            // Corners: 0 top left, 1 top right, 2 bottom left, 3 bottom right.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
                corner = (x - crop.left < crop.right - x ? 0 : 1) + (y - crop.top < crop.bottom - y ? 0 : 2);
            if ((corner & 1) == 0)
                crop.left = Math.min(x, crop.right - 1);
            else
                crop.right = Math.max(x, crop.left + 1);
            if ((corner & 2) == 0)
                crop.top = Math.min(y, crop.bottom - 1);
            else
                crop.bottom = Math.max(y, crop.top + 1);
            invalidate();
            return true;
        }
    }
}
