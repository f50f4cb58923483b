/*
 * Renders text as a black-and-white QR code bitmap of the requested size and can stamp a logo in
 * its centre. createQRCode2 encodes the text with ZXing, copies the module matrix into an ARGB
 * pixel array and, when a logo is given, hands the bitmap to addLogo, which draws both onto a new
 * bitmap.
 */
package com.dorreno.yuemian.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/*二维码图片制作*/
public class QRCodeUtils {

    public static Bitmap createQRCode2(String text, int widthPix, int heightPix, Bitmap logoBm) {
        try {
            // Null or empty text returns null without encoding anything.
            if (text == null || "".equals(text)) {
                return null;
            } else {
                Map hint = new HashMap();
                hint.put(EncodeHintType.CHARACTER_SET, "utf-8");
                // Uses the highest ZXing error correction level and a quiet zone of 2 modules.
                hint.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                hint.put(EncodeHintType.MARGIN, 2);
                QRCodeWriter qrCodeWriter = new QRCodeWriter();
                BitMatrix bitMatrix = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, widthPix, heightPix, hint);

                // The array is laid out row by row: with widthPix 200, point (x 5, y 3) lands at
                // index 3 * 200 + 5 = 605; set modules become opaque black and the rest opaque
                // white.
                int[] pixels = new int[widthPix * heightPix];
                for (int y = 0; y < heightPix; y++) {
                    for (int x = 0; x < widthPix; x++) {
                        if (bitMatrix.get(x, y)) {
                            pixels[y * widthPix + x] = 0xff000000;
                        } else {
                            pixels[y * widthPix + x] = 0xffffffff;
                        }
                    }
                }
                Bitmap qrBitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
                qrBitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
                if (logoBm != null) {
                    qrBitmap = addLogo(qrBitmap, logoBm);
                }
                return qrBitmap;
            }
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap addLogo(Bitmap qrBitmap, Bitmap saveLogo) {
        if (qrBitmap == null) {
            return null;
        }
        if (saveLogo == null) {
            return qrBitmap;
        }

        int qrWidth = qrBitmap.getWidth();
        int qrHeight = qrBitmap.getHeight();
        int logoWidth = saveLogo.getWidth();
        int logoHeight = saveLogo.getHeight();
        // A zero-sized code gives null, while a zero-sized logo returns the code unchanged.
        if (qrWidth == 0 || qrHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return qrBitmap;
        }

        // Scales the logo to one fifth of the code's width: a 500-pixel code and a 200-pixel logo
        // give 0.5, so the logo is drawn 100 pixels wide, and its height is scaled by the same
        // factor.
        float scaleFactor = qrWidth * 1.0f / 5 / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrBitmap, 0, 0, null);
            // The canvas is scaled about its centre and the logo is drawn at the position that
            // would centre it unscaled, so the scaled logo stays centred.
            canvas.scale(scaleFactor, scaleFactor, qrWidth / 2, qrHeight / 2);
            canvas.drawBitmap(saveLogo, (qrWidth - logoWidth) / 2, (qrHeight - logoHeight) / 2, null);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }
}
