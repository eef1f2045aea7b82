package com.ts.coresdk.db

/** A row that a [com.ts.coresdk.TSBaseDao] stores. */
abstract class TSBaseEntity
