/*
 * Shows one message text in a LinearLayout, taken either from the SolralixMessageBox styleable
 * attributes or set later through setText. The constructor looks up a class and a method with no
 * arguments by reflection. It invokes that method on the context and casts the result to
 * Resources.Theme, then reads the message attribute through it. It then inflates the text card
 * layout and writes the text into its TextView, which setText later updates.
 */
package com.solralix.sdk.idnowonboarding.steps.stephandler.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solralix.sdk.idnowonboarding.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.security.AppUtils;
import app.security.CharCursor;
import app.security.IntSource;
import app.security.UnitCodec;
import security.XorSeedProvider;

public class SolralixMessageBox extends LinearLayout {
    String texto;
    TextView textCardTV;

    public SolralixMessageBox(Context context, @Nullable AttributeSet attrs) throws Throwable {
        super(context, attrs);
        Class<?> spCls = Class.forName(AppUtils.decodeString("", (short) (IntSource.seed() ^ 0x4734)));
        Class<?>[] spParams = new Class<?>[0];
        Object[] spArgs = new Object[0];
        Object receiver = context;
        // Decode the obfuscated method name one code unit at a time
        short key = (short) (XorSeedProvider.seed() ^ 0x27ab);
        short step = (short) (XorSeedProvider.seed() ^ 0x1650);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int unit = cursor.next();
            UnitCodec codec = UnitCodec.forUnit(unit);
            // Each rebuilt code unit adds the decoded unit to its index times step, XORed with
            // key. The result is stored in codes at position length.
            codes[length] = codec.encode((length * step ^ key) + codec.decode(unit));
            length++;
        }
        // getMethod with the rebuilt name and an empty parameter array only matches a public
        // method with no arguments. It throws NoSuchMethodException if no such method exists.
        Method themeGetter = spCls.getMethod(new String(codes, 0, length), spParams);
        try {
            themeGetter.setAccessible(true);
            Object theme = themeGetter.invoke(receiver, spArgs);
            TypedArray a = ((Resources.Theme) theme).obtainStyledAttributes(
                    attrs,
                    R.styleable.SolralixMessageBox,
                    0, 0
            );
            texto = a.getString(R.styleable.SolralixMessageBox_message);
            init();
        } catch (InvocationTargetException ite) {
            throw ite.getCause();
        }

    }

    private void init(){
        inflate(getContext(), R.layout.text_card_layout, this);
        textCardTV = findViewById(R.id.textCardTV);
        textCardTV.setText(texto);
    }

    public void setText(String newText){
        this.texto = newText;
        // textCardTV is assigned only in init, during construction.
        textCardTV.setText(newText);
    }
}
