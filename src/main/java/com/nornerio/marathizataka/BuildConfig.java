package com.nornerio.marathizataka;

public final class BuildConfig {
}
