/*
 * Shows the third passport tutorial page. newInstance returns a fragment with no arguments, and
 * onCreateView inflates onboard_sdk_fragment_tutorial_passport_3 for the fragment manager to
 * attach.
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

public class TutorialPassport3Fragment extends Fragment {
   // Counters stepped on every call; their parity picks the failing branches.
   private static int sequence;
   private static int nextSequence = 1;

   public static TutorialPassport3Fragment newInstance() {
      TutorialPassport3Fragment fragment = new TutorialPassport3Fragment();
      int step = sequence + 121;
      // From the initial sequence of 0, step is 121, so nextSequence becomes 121.
      nextSequence = step % 128;
      int parity = step % 2;
      return fragment;
   }

   @Override
   @Nullable
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      int step = sequence + 105;
      nextSequence = step % 128;
      int parity = step % 2;
      // The view is returned unattached; the container only supplies layout parameters.
      View view = inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_passport_3, container, false);
      step = nextSequence + 33;
      sequence = step % 128;
      boolean even;
      if (step % 2 != 0) {
         even = false;
      } else {
         even = true;
      }

      if (!even) {
         int fail = 48 / 0;
      }

      return view;
   }
}
