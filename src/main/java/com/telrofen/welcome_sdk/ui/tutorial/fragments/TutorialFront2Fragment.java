/*
 * Shows the second front tutorial page. newInstance builds a fragment with no arguments, and
 * onCreateView inflates onboard_sdk_fragment_tutorial_front_2, leaving the fragment manager to
 * attach the view to its container.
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

public class TutorialFront2Fragment extends Fragment {
   // Counters stepped on every call; their parity picks the failing branches.
   private static int sequence = 1;
   private static int nextSequence;

   public static TutorialFront2Fragment newInstance() {
      TutorialFront2Fragment fragment = new TutorialFront2Fragment();
      int step = nextSequence + 57;
      // The remainder by 128 keeps sequence between 0 and 127; from the initial nextSequence of 0,
      // step is 57 and sequence becomes 57.
      sequence = step % 128;
      int parity = step % 2;
      boolean odd = true;
      if (parity == 0) {
         odd = false;
      }

      if (!odd) {
         int fail = 43 / 0;
      }

      return fragment;
   }

   @Override
   @Nullable
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      int step = sequence + 105;
      nextSequence = step % 128;
      step %= 2;
      // The container supplies only layout parameters here; the view is returned unattached.
      return inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_front_2, container, false);
   }
}
