package com.branotor.pig020;

public final class R {}
