package com.teltezo.claimit.framework.api.entity.request;

/**
 * A stage entry of an upload. Uploads send the stage list empty, so no member is set.
 */
public class StageRequest {
}
