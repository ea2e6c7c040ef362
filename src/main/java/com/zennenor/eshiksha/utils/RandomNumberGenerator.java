/*
 * One shared SecureRandom answers every request for a bounded random int.
 */
package com.zennenor.eshiksha.utils;

import java.security.SecureRandom;

/**
 * Random numbers for the captcha codes.
 */
public class RandomNumberGenerator
{
    private static final SecureRandom random = new SecureRandom();

    /** Returns a number from 0 (inclusive) to bound (exclusive). */
    public static int getRandomNumber(int bound)
    {
        // bound must be positive, otherwise nextInt throws; bound 10 gives 0 to 9.
        return random.nextInt(bound);
    }
}
