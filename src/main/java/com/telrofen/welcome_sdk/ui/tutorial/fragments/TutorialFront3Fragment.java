/*
 * Shows the third front tutorial page. newInstance returns a fragment with no arguments, and
 * onCreateView inflates onboard_sdk_fragment_tutorial_front_3 for the fragment manager to attach.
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

public class TutorialFront3Fragment extends Fragment {
   // Counters stepped on every call; their parity picks the failing branches.
   private static int sequence = 1;
   private static int nextSequence;

   public static TutorialFront3Fragment newInstance() {
      TutorialFront3Fragment fragment = new TutorialFront3Fragment();
      int step = nextSequence + 75;
      // From the initial nextSequence of 0, step is 75 and sequence becomes 75; the remainder by
      // 128 bounds it to 0 to 127.
      sequence = step % 128;
      boolean even;
      if (step % 2 == 0) {
         even = true;
      } else {
         even = false;
      }

      if (even) {
         int fail = 9 / 0;
      }

      return fragment;
   }

   @Override
   @Nullable
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      int step = nextSequence + 65;
      sequence = step % 128;
      step %= 2;
      // Passing false leaves attaching the view to the fragment manager, which adds it to the
      // container after this returns.
      View view = inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_front_3, container, false);
      step = nextSequence + 7;
      sequence = step % 128;
      step %= 2;
      return view;
   }
}
