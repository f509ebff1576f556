package com.example.sadas.listener
