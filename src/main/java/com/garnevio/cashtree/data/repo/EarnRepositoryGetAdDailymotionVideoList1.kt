package com.garnevio.cashtree.data.repo
