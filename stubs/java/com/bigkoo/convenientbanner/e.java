// Stand-in for ConvenientBanner's Transformer enum (page-turn effects).
package com.bigkoo.convenientbanner;

public enum e {
    DefaultTransformer
}
