package com.belvaren.cloud.linfen.app;

/**
 * Base of ToolBarActivity and ToolBarActivity_primarytop; same contract as BaseActivity.
 */
public abstract class BaseActivity_canback extends BaseActivity {
}
