package com.mivorio.dev228924.app221555;

/**
 * How a page loads its content. The pages use only NONE.
 */
public enum LoadMode {
	NONE
}
