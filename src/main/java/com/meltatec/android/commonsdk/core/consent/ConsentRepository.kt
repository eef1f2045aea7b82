package com.meltatec.android.commonsdk.core.consent

class ConsentRepository
