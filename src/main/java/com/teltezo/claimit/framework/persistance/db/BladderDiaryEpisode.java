package com.teltezo.claimit.framework.persistance.db;

/**
 * An episode of the bladder diary. The episode list is built empty, so it carries no data.
 */
public class BladderDiaryEpisode {
}
