/*
 * Shows the second passport tutorial page. newInstance returns a fragment with no arguments, and
 * onCreateView inflates onboard_sdk_fragment_tutorial_passport_2. Both methods update the static
 * counters shared by every instance.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.R;

public class TutorialPassport2Fragment extends Fragment {
   // Counters stepped on every call; their parity picks the failing branches.
   private static int sequence;
   private static int nextSequence = 1;

   public static TutorialPassport2Fragment newInstance() {
      TutorialPassport2Fragment fragment = new TutorialPassport2Fragment();
      int step = sequence + 55;
      // From the initial sequence of 0, step is 55, so nextSequence becomes 55; the remainder by
      // 128 keeps it between 0 and 127.
      nextSequence = step % 128;
      boolean odd;
      if (step % 2 == 0) {
         odd = false;
      } else {
         odd = true;
      }

      if (odd) {
         return fragment;
      } else {
         int fail = 66 / 0;
         return fragment;
      }
   }

   @Override
   @Nullable
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      int step = nextSequence + 9;
      sequence = step % 128;
      step %= 2;
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      View view = inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_passport_2, container, false);
      step = sequence + 11;
      nextSequence = step % 128;
      boolean odd;
      if (step % 2 == 0) {
         odd = false;
      } else {
         odd = true;
      }

      if (!odd) {
         int fail = 47 / 0;
      }

      return view;
   }
}
