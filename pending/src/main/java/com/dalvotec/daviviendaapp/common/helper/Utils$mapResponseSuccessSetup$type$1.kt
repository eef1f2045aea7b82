package com.dalvotec.daviviendaapp.common.helper

// Utils.mapResponseSuccessSetup is declared together with the rest of Utils in Utils$mapResponseSuccessConsumeGeneric$type$1.kt.
